package com.dravirio.home;

import java.util.ArrayList;

/**
 * A folder on the home screen and the items it holds, in rank order.
 */
public class FolderInfo extends AppItem {
    public final ArrayList<ShortcutInfo2> contents = new ArrayList<>();
    public final ArrayList<FolderListener> listeners = new ArrayList<>();

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo2 item, boolean animate) {
        item.rank = contents.size();
        item.container = id;
        contents.add(item);
        for (FolderListener listener : listeners) {
            listener.onAdd(item);
        }
    }

    public void remove(ShortcutInfo2 item) {
        contents.remove(item);
        for (FolderListener listener : listeners) {
            listener.onRemove(item);
        }
    }

    public interface FolderListener {
        void onAdd(ShortcutInfo2 item);

        void onRemove(ShortcutInfo2 item);
    }
}
