package com.dravirio.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * An app icon with its label under it, as shown on the home screen, in folders and in the drawer.
 */
public class BubbleTextView extends TextView implements ScrollableItem {
    public Drawable icon;
    public boolean layoutHorizontal;
    public int badgeCount;
    public final int iconSize;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Launcher launcher = Launcher.fromContext(context);
        iconSize = launcher != null ? launcher.deviceProfile.iconSizePx
                : Math.round(48 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setMaxLines(1);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setCompoundDrawablePadding(Math.round(4 * getResources().getDisplayMetrics().density));
        setTextColor(0xFFFFFFFF);
        setShadowLayer(2f, 0f, 1f, 0x88000000);
    }

    public void applyIconAndLabel(Bitmap bitmap, CharSequence label) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, iconSize, iconSize);
        icon = drawable;
        if (layoutHorizontal) {
            setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            setCompoundDrawables(null, drawable, null, null);
        }
        setText(label);
        setContentDescription(label);
    }

    public void applyFromShortcutInfo(ShortcutInfo2 info) {
        applyIconAndLabel(info.iconBitmap, info.title);
        setTag(info);
    }

    public void applyAppInfo(AppInfo info) {
        applyIconAndLabel(info.icon, info.title);
        setTag(info);
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /** Draws view, measured at its own wrap-content size, into a bitmap. */
    public static Bitmap viewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
