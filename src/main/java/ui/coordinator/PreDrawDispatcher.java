package ui.coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.Y_2;
import androidx.transition.r_2;

import com.google.android.material.floatingactionbutton.m_2;

import java.util.WeakHashMap;

/**
 * Runs whenever a view tree is about to be drawn
 */
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    // selects how target is handled in onPreDraw
    public final int kind;
    public final Object target;

    /**
     * Kind 0 expects a CoordinatorLayout, 1 an r_2, and any other value an m_2; a mismatched
     * target throws ClassCastException when the tree is next drawn.
     */
    public PreDrawDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        // Every branch returns true, so this listener never cancels the pending draw pass.
        switch (kind) {
            case 0:
                ((CoordinatorLayout) target).u(0);
                return true;

            case 1:
                r_2 state = (r_2) target;
                WeakHashMap weakMap = Y_2.a;

                // invalidate on the next animation frame
                state.postInvalidateOnAnimation();

                // Both references must be set; once they are cleared, later passes only post the
                // invalidate.
                if (state.a != null && state.b != null) {
                    // stop tracking the view transition
                    state.a.endViewTransition(state.b);
                    state.a.postInvalidateOnAnimation();

                    // clear references
                    state.a = null;
                    state.b = null;
                }
                return true;

            default:
                m_2 fab = (m_2) target;
                float rotation = fab.v.getRotation();

                // check if attached view rotation changed
                if (fab.o != rotation) {
                    // The new rotation is stored before q() runs, so q() runs once per rotation
                    // change, not on every frame.
                    fab.o = rotation;
                    fab.q();
                }

                return true;
        }
    }
}
