package notifpanel;

import com.dravirio.home.views.RMSlidingDrawer;

/**
 * The custom notification panel of the launcher: its sliding drawer, the launcher, the arrow
 * animation, the hotseat (set nowhere, so the close action finds none to show) and the window.
 */
public class NotifPanelHolder {
    public Object drawer;
    public Object launcher;
    public Object arrow;
    public Object hotseat;
    public Object window;

    /** Closes the panel. */
    public void close() {
        RMSlidingDrawer drawer = (RMSlidingDrawer) this.drawer;
        if (drawer != null) {
            drawer.close();
        }
    }

    /** Whether the panel is open. */
    public boolean isOpen() {
        RMSlidingDrawer drawer = (RMSlidingDrawer) this.drawer;
        return drawer != null && drawer.isOpened();
    }
}
