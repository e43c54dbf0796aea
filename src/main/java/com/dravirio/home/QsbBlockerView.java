/*
 * A full-size overlay that paints white, with its alpha set by the workspace state. On attach, it
 * registers itself with the workspace as the state-change listener and applies the current state
 * at once. Callers that pass an AnimatorSet get a tweened alpha change, while a null set applies
 * the new alpha immediately.
 */
package com.dravirio.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the search bar while the workspace is in overview or spring-loaded mode.
 */
public class QsbBlockerView extends View implements HomeMarker {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QsbBlockerView(Context context, AttributeSet attr) {
        super(context, attr);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(0);
    }

    public final void animateAlphaForState(Workspace.State state, AnimatorSet animatorSet) {
        int alpha;
        switch (state) {
            case OVERVIEW:
            case OVERVIEW_HIDDEN:
            case SPRING_LOADED:
                // Out of 255, this gives a faint tint of about 39 percent opacity. Any other state
                // clears the overlay completely.
                alpha = 100;
                break;
            default:
                alpha = 0;
                break;
        }

        if (animatorSet == null) {
            mPaint.setAlpha(alpha);
            // Changing the paint does not redraw the view by itself, so invalidate is needed for
            // the new alpha to appear.
            invalidate();
        } else {
            // Animates the paint's alpha through its setAlpha setter. The view is not redrawn by
            // the paint change alone, so an update listener is attached for each frame.
            ObjectAnimator animator = ObjectAnimator.ofInt(mPaint, "alpha", alpha);
            animator.addUpdateListener(new AlphaUpdateListener(this));
            animatorSet.play(animator);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The overlay needs the launcher's workspace, so it can only work once attached inside a
        // context that getLauncher accepts.
        Workspace workspace = Launcher.getLauncher(getContext()).workspace;
        workspace.setOnStateChangeListener(this);
        animateAlphaForState(workspace.getState(), null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPaint(mPaint);
    }
}
