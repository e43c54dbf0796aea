package com.dravirio.home.windowalert;

import android.widget.FrameLayout;

/**
 * State of one floating alert; key must be unique per shown alert.
 */
public final class AlertItem {
    public String key;
    public FrameLayout view;
    public int posX;
    public int posY;
    public boolean draggable;
    public int gravity;
    public boolean isEmail;
}
