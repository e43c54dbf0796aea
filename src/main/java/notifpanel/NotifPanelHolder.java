package notifpanel;

import com.dravirio.home.views.RMSlidingDrawer;

/**
 * The custom notification panel of the launcher: b the sliding drawer, c the launcher, d the
 * arrow animation, e the panel's content, f the window.
 */
public class NotifPanelHolder {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** Closes the panel. */
    public void b() {
        RMSlidingDrawer drawer = (RMSlidingDrawer) b;
        if (drawer != null) {
            drawer.close();
        }
    }

    /** Whether the panel is open. */
    public boolean c() {
        RMSlidingDrawer drawer = (RMSlidingDrawer) b;
        return drawer != null && drawer.isOpened();
    }
}
