/*
 * Pairs a fixed destination id with mutable arguments and a navigation target.
 */
package app.navigation;

import android.os.Bundle;

public final class NavDestinationEntry {
    public final int id;
    public Bundle args;
    public NavTarget target;

    public NavDestinationEntry(int id) {
        this.id = id;
    }
}
