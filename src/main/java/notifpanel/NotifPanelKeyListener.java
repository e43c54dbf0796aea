package notifpanel;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back closes the open notification panel.
 */
public class NotifPanelKeyListener implements View.OnKeyListener {
    public final NotifPanelHolder holder;

    public NotifPanelKeyListener(NotifPanelHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && holder.isOpen()) {
            holder.close();
            return true;
        }
        return false;
    }
}
