package ui.coordinator;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * to calculate a view's transformation matrix (based on translation, rotation, scaling etc.)
 * including all parent offsets up to the CoordinatorLayout root
 */
public abstract class ViewMatrixUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    /**
     * Pre-multiplies onto the given matrix, so callers normally pass an identity matrix. Example:
     * a view at (10, 20) in a parent at (5, 5) scrolled by (0, 3) maps to (15, 22).
     */
    public static void getDescendantMatrix(CoordinatorLayout layout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();

        // If the parent is not the CoordinatorLayout and is a View, recursively calculate its matrix first
        if (parent instanceof View && parent != layout) {
            View parentView = (View) parent;
            getDescendantMatrix(layout, parentView, matrix);
            // The parent's scroll shifts its children the opposite way, so it is subtracted after
            // the parent's own offset is applied.
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // Apply the current view coordinates to the matrix
        matrix.preTranslate(view.getLeft(), view.getTop());

        // If the view has its own transformation matrix, combine it
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
