/*
 * Acts as a drop zone that removes an item dragged from the workspace or a folder; drops from any
 * other source do nothing. After inflation it sets its hover tint and icon, and on drag entry it
 * relabels itself according to the drag source. animateToDelete flings the dragged view toward the
 * target's icon and then runs an end action.
 */
package com.dravirio.home;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.dravirio.home.dragndrop.DragLayer;
import com.dravirio.home.folder.Folder;
import androidx.core.content.ContextCompat;
import events.DropTargetEvent;
import app.ads.TaskRunnable;

public class DeleteDropTarget extends ButtonDropTarget {

    public static final int TYPE_DELETE = 0;

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean acceptDrop(DragSource source, AppItem item) {
        // Accepts every item from every source; whether a drop actually removes anything is
        // decided in onDrop by the source type.
        return true;
    }

    @Override
    public final void onDrop(DragOptions dragOptions) {
        AppItem item = dragOptions.dragInfo;
        final DragSource from = dragOptions.dragSource;
        // Drops from any other source are ignored, so the item stays where it came from.
        if (from instanceof Workspace || from instanceof Folder) {
        	Launcher launcher = this.launcher;
            launcher.removeItem(null, item, true);
            // A removal can leave a screen empty, so empty screens are stripped before the removal
            // is announced.
            launcher.workspace.stripEmptyScreens();
            launcher.dragLayer.announceForAccessibility(launcher.getString(StringResourceIds.item_removed));
        }
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Get the hover color
        hoverColor = ContextCompat.getColor(getContext(), ColorResIds.delete_target_hover_tint);
        setDrawable(DrawableResources.ic_remove_launcher);
	}

    @Override
    public final void onDragEnter(DragOptions dragOptions, DropTargetEvent event) {
        super.onDragEnter(dragOptions, event);
        setTextBasedOnDragSource(dragOptions.dragSource);
    }

    public void setTextBasedOnDragSource(DragSource source) {
        // Relabels only when text is already shown, so a target displaying no text stays blank;
        // otherwise sources that support deletion get the remove label and all others get cancel.
        if (!TextUtils.isEmpty(getText())) {
            setText(source.supportsDeleteDropTarget() ? StringResourceIds.remove_drop_target_label : android.R.string.cancel);
        }
    }

    @Override
    public final void animateToDelete(DragOptions options, android.graphics.PointF dragOrigin) {
        options.dragView.setColor(0);
        final DragLayer dragLayer = launcher.dragLayer;
		final com.dravirio.home.util.FlingAnimation anim = new com.dravirio.home.util.FlingAnimation(options, dragOrigin,
				getIconRect(options.dragView.getMeasuredWidth(), options.dragView.getMeasuredHeight(),
						drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), dragLayer);
        // The fling runs 300 longer than its computed duration, for example 250 becomes 550, and
        // the interpolator is built from the same start time and total.
        int duration = anim.duration + 300;
        long startTime = AnimationUtils.currentAnimationTimeMillis();
        FlingTimeInterpolator interpolator = new FlingTimeInterpolator(startTime, duration);
        TaskRunnable endAction = new TaskRunnable(this, options, false, 19);
        dragLayer.animateView(options.dragView, anim, duration, interpolator, endAction, 0, null);
    }

}
