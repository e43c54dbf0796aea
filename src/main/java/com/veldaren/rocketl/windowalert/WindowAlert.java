/*
 * Describes one floating alert: the view to show, an id that keys it in the manager's map, its
 * window offsets and gravity, a lifetime, and flags for dismissing, dragging and being optional.
 * Instances come only from Builder. Its build() rejects a missing view, and the private
 * constructor rejects a null id. After the alert is shown, the service rewrites the position
 * whenever the alert is dragged or snapped to a side.
 */
package com.veldaren.rocketl.windowalert;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

public class WindowAlert {
    //region Fields
    String id;
    private View view;
    /**
     * Window layout offsets that the service copies into the layout params. setPosition overwrites
     * them during drags and snaps.
     */
    private int posX = 0;
    private int posY = 500;
    private int gravity;
    /**
     * When true, the manager's addAlert drops this alert if the optional-alerts preference is off.
     */
    private boolean isOptional = true;

    //Duration of time of before it is dismissed (milliseconds). -1 stands for "infinite"
    int duration = -1;

    /**
     * False makes the service use NOT_TOUCH_MODAL with WATCH_OUTSIDE_TOUCH for the window. True
     * uses BLUR_BEHIND.
     */
    boolean isDismissable = true;
    /**
     * Only draggable alerts get the touch listener and the snap to a side after layout.
     */
    boolean isDraggable = true;

    /**
     * Run by the service on a single tap, with the alert's view as argument.
     */
    @Nullable
    View.OnClickListener onClickListener;
    //endregion

    //region Constructors
    private WindowAlert(String id) {
        // The id is the key the manager uses for lookup, duplicate checks and removal, so null is
        // refused.
        if (id == null) {
            throw new IllegalArgumentException("WindowAlert id cannot be null");
        }

        this.id = id;
    }
    //endregion

    //region Getters/Setters
    public String getId() {
        return id;
    }

    public View getView() {
        return this.view;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosition(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public boolean isDraggable() {
        return this.isDraggable;
    }

    public boolean isOptional() {
        return this.isOptional;
    }


    public int getGravity() {
        return this.gravity;
    }
    //endregion

    //region WindowAlert.Builder
    public static class Builder {
        View view;
        String id;
        int x = 0;
        int y = 0;
        int duration = -1;
        boolean dismissable = false;
        boolean draggable = true;
        boolean optional = true;
        View.OnClickListener onClickListener;
        /**
         * The service ORs this with CENTER for the window gravity.
         */
        int gravity = Gravity.START;

        /**
         * The id is not checked here. A null id fails only later, in build(), from the WindowAlert
         * constructor.
         */
        public Builder(Context context, String id) {
            this.id = id;
        }

        public Builder setView(View v) {
            this.view = v;
            return this;
        }

        public Builder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setDuration(int millis) {
            this.duration = millis;
            return this;
        }

        public Builder setDismissable(boolean isDismissable) {
            this.dismissable = isDismissable;
            return this;
        }

        public Builder setDraggable(boolean isDraggable) {
            this.draggable = isDraggable;
            return this;
        }

        public Builder setOptional(boolean isOptional) {
            this.optional = isOptional;
            return this;
        }

        public WindowAlert build() {
            // The view is checked before the id, so a builder missing both reports the view.
            if (this.view == null) {
                throw new IllegalArgumentException("View cannot be null for Window Alert");
            }

            WindowAlert alert = new WindowAlert(this.id);

            alert.view = this.view;
            alert.posX = this.x;
            alert.posY = this.y;
            alert.duration = this.duration;
            alert.onClickListener = this.onClickListener;
            alert.isDismissable = this.dismissable;
            alert.isDraggable = this.draggable;
            alert.isOptional = this.optional;
            alert.gravity = this.gravity;

            return alert;
        }

    }
    //endregion
}
