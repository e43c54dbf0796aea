/*
 * A RelativeLayout row for one SettingsItem that, once inflated, looks up its title text and icon
 * image child views. The item field is public and read back through getItem.
 */
package com.dravirio.home.settings;

import app.home.ui.SettingsItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravirio.home.ResourceIds;

public class SettingsItemView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Nothing shown here writes this field or pushes it into the views, so it stays null until
     * outside code sets it.
     */
    public SettingsItem item;

    public TextView titleView;
    public ImageView iconView;

    public SettingsItem getItem() {
        return this.item;
    }

    public SettingsItemView(final Context context, @Nullable final AttributeSet set) {
        super(context, set);
    }

    public SettingsItemView(final Context context, @Nullable final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children can be found only after inflation finishes, so both references are null until
        // this runs.
        this.titleView = (TextView)this.findViewById(ResourceIds.textView_settings_item);
        this.iconView = (ImageView)this.findViewById(ResourceIds.imageView_settings_item);
    }
}
