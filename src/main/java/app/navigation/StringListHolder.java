/*
 * Pairs a name with a raw list that is created empty at construction.
 */
package app.navigation;

import java.util.ArrayList;

public final class StringListHolder {
    public final ArrayList items;
    public String name;

    public StringListHolder() {
        items = new ArrayList();
    }
}
