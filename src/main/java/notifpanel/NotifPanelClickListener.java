package notifpanel;

import android.view.View;

/**
 * The panel's back (kind 0) and up (kind 1) buttons; both close it.
 */
public class NotifPanelClickListener implements View.OnClickListener {
    public final NotifPanelHolder holder;
    public final int kind;

    public NotifPanelClickListener(NotifPanelHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        holder.close();
    }
}
