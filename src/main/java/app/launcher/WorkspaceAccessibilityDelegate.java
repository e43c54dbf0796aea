/*
 * Lets accessibility users reorder workspace pages. Each page view gets move-forward and
 * move-backward actions when such a move is possible, and running one moves that page by a single
 * slot. Both actions are built once in the constructor, stored by id, and labelled to follow
 * layout direction. Accessibility focus on a page also makes it the current page.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dravirio.home.ResourceIds;
import com.dravirio.home.SearchUtils;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.Workspace;

public final class WorkspaceAccessibilityDelegate extends View.AccessibilityDelegate {

    public final Workspace workspace;
    /**
     * Maps each move action id to its prebuilt action, so node setup adds the same objects every
     * time.
     */
    public final SparseArray actions;

    public static final int moveForwardActionId =
            ResourceIds.action_move_screen_forwards;
    public static final int moveBackwardActionId =
            ResourceIds.action_move_screen_backwards;

    public WorkspaceAccessibilityDelegate(Workspace owner) {
        actions = new SparseArray();

        workspace = owner;

        Context context = workspace.getContext();
        // In right-to-left layouts the left and right labels swap between the two actions, so each
        // label matches the on-screen direction of its move.
        boolean rtl = SearchUtils.isRtl(context.getResources());

        actions.put(
                moveBackwardActionId,
                new AccessibilityNodeInfo.AccessibilityAction(
                        moveBackwardActionId,
                        rtl
                                ? context.getText(StringResourceIds.action_move_screen_right)
                                : context.getText(StringResourceIds.action_move_screen_left)
                )
        );

        actions.put(
                moveForwardActionId,
                new AccessibilityNodeInfo.AccessibilityAction(
                        moveForwardActionId,
                        rtl
                                ? context.getText(StringResourceIds.action_move_screen_left)
                                : context.getText(StringResourceIds.action_move_screen_right)
                )
        );
    }

    /**
     * Moves child to newPosition, announces the move and gives the child accessibility focus
     * again. newPosition is computed before the child is removed, and it still lands correctly.
     * For example, moving page 2 forward removes it, so the page after it drops to index 2;
     * inserting at 3 then puts the moved page after that one. prepareForMove and finishMove
     * bracket the remove and add.
     */
    public final void moveScreen(int newPosition, View child) {
        workspace.prepareForMove();
        workspace.removeView(child);
        workspace.addView(child, newPosition);
        workspace.finishMove();

        Context context = workspace.getContext();
        workspace.announceForAccessibility(
                context.getText(StringResourceIds.screen_moved)
        );
        workspace.refreshAccessibility();
        child.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
        );
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfo info
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Forward needs a page after this one. Backward needs this page's index to be above
        // numCustomPages, so no page moves into the first numCustomPages slots. For example, with
        // one custom page, index 1 gets no backward action and index 2 does.
        int childIndex = workspace.indexOfChild(host);
        int childCount = workspace.getChildCount();

        if (childIndex < childCount - 1) {
            info.addAction(
                    (AccessibilityNodeInfo.AccessibilityAction)
                            actions.get(moveForwardActionId)
            );
        }

        if (childIndex > workspace.numCustomPages()) {
            info.addAction(
                    (AccessibilityNodeInfo.AccessibilityAction)
                            actions.get(moveBackwardActionId)
            );
        }
    }

    @Override
    public final boolean performAccessibilityAction(
            View host,
            int action,
            Bundle args
    ) {
        // A null host goes straight to the default handling.
        if (host != null) {
            // Focus sets the current page but still falls through to the default handling, whose
            // result is returned.
            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                int childIndex = workspace.indexOfChild(host);
                workspace.setCurrentPage(childIndex);
            }
            else {
                // Each move shifts the page by one slot and returns true without calling the
                // default handler.
                if (action == moveForwardActionId) {
                    moveScreen(workspace.indexOfChild(host) + 1, host);
                    return true;
                }
                if (action == moveBackwardActionId) {
                    moveScreen(workspace.indexOfChild(host) - 1, host);
                    return true;
                }
            }
        }

        return super.performAccessibilityAction(host, action, args);
    }
}
