/*
 * Shows one settings row, an icon beside a label, filled from a SettingsItemModel. Child views are
 * looked up once, after inflation from the row layout. bind stores the model and redraws both
 * views, applying the model's tint or clearing any earlier one.
 */
package com.veldaren.rocketl.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applock.launcher.R;

/**
 *
 *  Presentation layer
 */

public class SettingsItemView extends RelativeLayout {

    private TextView itemTextView;
    private ImageView itemImageView;

    private SettingsItemModel item;


    public SettingsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Simple helper method for inflating a view from xml
     *
     * @param container  parent container - used to resolve layout params
     * @param attachToRoot whether the inflated view is attached to the container
     * @return class instance
     */
    public static SettingsItemView inflate(ViewGroup container, boolean attachToRoot) {
        // A null container gives null rather than an exception. The cast below requires the row
        // layout's root element to be this class.
        if (container == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        return (SettingsItemView) inflater.inflate(R.layout.item_settings,
                                                   container,
                                                   attachToRoot);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after inflation finishes, so they are looked up here. bind
        // must not run before this point.
        itemTextView = getView(R.id.textView_settings_item);
        itemImageView = getView(R.id.imageView_settings_item);
    }

    public SettingsItemModel getItem() {
        return item;
    }

    private void updateView() {
        SettingsItemModel item = getItem();

        // Reached only if bind were given null despite its annotation, since bind sets the item
        // first.
        if (item == null) {
            throw new IllegalStateException("member must be set before updating this view");
        }

        updateAvatar(item);
        updateName(item);
    }

    private void updateAvatar(SettingsItemModel item) {
        @DrawableRes int drawable = item.getDrawable();
        itemImageView.setImageResource(drawable);
        Integer imageTint = item.getDrawableTint();
        // SRC_IN paints the icon's visible pixels in the tint colour and keeps its alpha. Clearing
        // the filter when there is no tint stops a view bound again from keeping an earlier row's
        // tint.
        if (imageTint != null) {
            itemImageView.setColorFilter(imageTint, PorterDuff.Mode.SRC_IN);
        } else {
            itemImageView.setColorFilter(null);
        }
    }

    private void updateName(SettingsItemModel item) {
        String text = item.getText();
        itemTextView.setText(text);
    }

    public void bind(@NonNull SettingsItemModel item) {
        this.item = item;
        updateView();
    }

    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }

}
