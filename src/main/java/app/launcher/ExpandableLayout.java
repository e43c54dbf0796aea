package app.launcher;

import com.dravirio.home.ItemInfo;
import com.dravirio.home.LauncherModel;
import com.dravirio.home.ShortcutInfo2;

import java.util.ArrayList;

/**
 * Kind 1: the dropped deep shortcut is stored at its cell and shown there.
 */
public final class ExpandableLayout implements Runnable {
    public final DropHandler handler;
    public final ShortcutInfo2 info;
    public final long screenId;
    public final int[] coords;
    public final int kind;

    public ExpandableLayout(DropHandler handler, ShortcutInfo2 info, long screenId, int[] coords, int kind) {
        this.handler = handler;
        this.info = info;
        this.screenId = screenId;
        this.coords = coords;
        this.kind = kind;
    }

    @Override
    public void run() {
        LauncherModel.addItemToDatabase(handler.launcher, info, ItemInfo.CONTAINER_DESKTOP, screenId, coords[0], coords[1]);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(info);
        handler.launcher.bindItems(items, 0, items.size(), true);
    }
}
