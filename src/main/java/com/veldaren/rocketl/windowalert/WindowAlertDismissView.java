package com.veldaren.rocketl.windowalert;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.applock.launcher.R;

/**
 * This FrameLayout is used as a dismiss zone for {@link com.veldaren.rocketl.windowalert.WindowAlert}. The
 * developer needs to notify whenever an alert is being dragged, moved or dropped so that the dismiss zone can
 * adjust when necessary.
 */
public class WindowAlertDismissView extends FrameLayout {

    FrameLayout dismissContainer, dismissZone;
    ImageView zoneCenterIndicator;

    Rect dismissRect = new Rect();
    Rect alertRect = new Rect();

    enum Status {
        IN_ZONE,
        OUT_OF_ZONE,
        NONE
    }

    Status status = Status.NONE;

    public WindowAlertDismissView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The container starts GONE and the zone INVISIBLE. Dragging shows them and onWindowAlertUp
     * hides them again.
     */
    void init(Context context) {

        dismissContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.float_dimiss_overlay, this, true);

        dismissZone = dismissContainer.findViewById(R.id.float_dismiss_zone);
        zoneCenterIndicator = dismissZone.findViewById(R.id.float_dismiss_iv);

        dismissContainer.setVisibility(GONE);
        dismissZone.setVisibility(INVISIBLE);

    }

    /**
     * Status goes from NONE to OUT_OF_ZONE on the first drag and returns to NONE only in
     * onWindowAlertUp.
     */
    void onWindowAlertDragged(MotionEvent e, WindowAlert alert) {
        dismissContainer.setVisibility(VISIBLE);

        //show zone
        if (dismissZone.getVisibility() != VISIBLE) {
            dismissZone.setVisibility(VISIBLE);
            status = Status.OUT_OF_ZONE;
        }
    }

    //highlights the dismiss zone while the alert overlaps it; always returns false
    boolean onWindowAlertMoved(MotionEvent e, WindowAlert alert) {
        // This is the screen rect of the indicator. onWindowAlertUp reuses it, so the rect from
        // the last move decides the drop.
        zoneCenterIndicator.getGlobalVisibleRect(dismissRect);

        //Figure out if the alert is inside the dismiss zone
        View v = (View) alert.getView().getParent();
        int x = alert.getPosX(), y = alert.getPosY();
        // The size comes from the wrapper frame (the alert view's parent), which is the window
        // actually moved.
        alertRect.set(x, y, x + v.getWidth(), y + v.getHeight());
        boolean inside = dismissRect.contains(alertRect) || dismissRect.intersects(alertRect.left, alertRect.top, alertRect.right, alertRect.bottom);


        if (inside) {
            // Effects fire only on the transition into the zone, so haptics don't repeat on every
            // move event.
            if (status != Status.IN_ZONE) {
                zoneCenterIndicator.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                zoneCenterIndicator.animate().scaleX(2f).scaleY(2f).setDuration(100).start();
                zoneCenterIndicator.setScaleY(2f);

                v.animate().scaleX(.7f).scaleY(.7f).setDuration(100).start();

                zoneCenterIndicator.getDrawable().setTintMode(PorterDuff.Mode.LIGHTEN);
                zoneCenterIndicator.getDrawable().setTint(0xFFFF0000);

                status = Status.IN_ZONE;
            }
        } else {
            if (status == Status.IN_ZONE) {
                zoneCenterIndicator.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                zoneCenterIndicator.getDrawable().setTintList(null);

                status = Status.OUT_OF_ZONE;
            }
        }

        return false;
    }

    //return true if alert should be dissmissed
    boolean onWindowAlertUp(MotionEvent e, WindowAlert alert) {
        dismissContainer.setVisibility(GONE);
        dismissZone.setVisibility(INVISIBLE);
        View v = (View) alert.getView().getParent();
        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        zoneCenterIndicator.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        zoneCenterIndicator.getDrawable().setTintList(null);
        boolean wasInZone = status == Status.IN_ZONE;
        status = Status.NONE;
        // Dismisses if the last move left the alert in the zone, or else tests the raw finger
        // position. If no move ever filled dismissRect,
        // it is empty, contains() is false and nothing is dismissed.
        return wasInZone || dismissRect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
