package folders;

import java.util.List;

/**
 * A folder to create: its name and the shortcuts to put in it.
 */
public final class AppFolderEntry {
    public final Object name;
    public final List<?> apps;

    public AppFolderEntry(Object name, List<?> apps) {
        this.name = name;
        this.apps = apps;
    }
}
