/*
 * Plays a virtual-key haptic pulse when a touch goes down. It never consumes the event.
 */
package com.dravirio.home;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

public final class HapticTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {

        // Masking drops the pointer-index bits, so only the action code is compared.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // Returning false lets the view's own touch and click handling still run.
        return false;
    }
}
