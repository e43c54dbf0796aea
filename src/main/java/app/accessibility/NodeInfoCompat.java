package app.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility node of one cell while it is being described.
 */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo node;

    public NodeInfoCompat(AccessibilityNodeInfo node) {
        this.node = node;
    }

    /** The node's bounds in its layout. */
    public void getBounds(Rect outBounds) {
        node.getBoundsInParent(outBounds);
    }
}
