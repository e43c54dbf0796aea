package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dravirio.home.windowalert.AlertItem;
import com.dravirio.home.windowalert.WindowAlertService;

/** Gestures on an overlay alert: a single tap is a click on the alert's view. */
public final class AlertGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WindowAlertService service;
    public final AlertItem item;

    public AlertGestureListener(WindowAlertService service, AlertItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return item.view.performClick();
    }
}
