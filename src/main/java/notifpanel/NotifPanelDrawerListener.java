package notifpanel;

import android.view.View;

import com.dravirio.home.Hotseat;
import com.dravirio.home.Launcher;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.views.RMSlidingDrawer;

/**
 * Hides the hotseat while the notification panel is open and shows it again when it closes.
 */
public class NotifPanelDrawerListener implements RMSlidingDrawer.OnDrawerOpenListener, RMSlidingDrawer.OnDrawerCloseListener {
    public final NotifPanelHolder holder;

    public NotifPanelDrawerListener(NotifPanelHolder holder) {
        this.holder = holder;
    }

    private void setHotseatVisibility(int visibility) {
        Launcher launcher = (Launcher) holder.launcher;
        if (launcher != null) {
            Hotseat hotseat = launcher.findViewById(ResourceIds.hotseat);
            if (hotseat != null) {
                hotseat.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onDrawerOpened() {
        setHotseatVisibility(View.GONE);
    }

    @Override
    public void onDrawerClosed() {
        setHotseatVisibility(View.VISIBLE);
    }
}
