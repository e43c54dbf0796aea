package com.dravirio.home.shortcuts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dravirio.home.ShortcutInfo2;

/**
 * One deep shortcut of an app, as its shortcut list shows it.
 */
public class DeepShortcutView extends FrameLayout {
    public ShortcutInfo2 info;

    public DeepShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A copy of the shortcut, to be placed on the home screen. */
    public ShortcutInfo2 getFinalInfo() {
        ShortcutInfo2 copy = new ShortcutInfo2();
        copy.copyFrom(info);
        copy.iconBitmap = info.iconBitmap;
        return copy;
    }
}
