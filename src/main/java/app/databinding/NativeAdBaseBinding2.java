/*
 * Holds the six typed views of a native ad layout, plus the current ad unit in mAdUnit, for a
 * subclass to fill. The constructor stores every view after setting up the base class with zero
 * observed fields. Subclasses implement setAdUnit; LayoutNativeApplovinYahooBindingImpl's version
 * stores the unit and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.google.android.material.button.MaterialButton;

public abstract class NativeAdBaseBinding2 extends ViewDataBinding {
        public final MaterialButton ctaButton;
        public final ImageView iconView;
        public final LinearLayout container;
        public final TextView advertiserText;
        public final TextView bodyText;
        public final TextView headlineText;
        /**
         * Read by LayoutNativeApplovinYahooBindingImpl.executeBindings, where a null value yields
         * null strings for every view.
         */
        public AdpNativeUnit mAdUnit;

    public NativeAdBaseBinding2(DataBindingComponent bindingComponent, View root
        , MaterialButton ctaButton, ImageView iconView, LinearLayout container
        , TextView advertiserText, TextView bodyText, TextView headlineText) {
        super((Object) bindingComponent, root, 0);
        this.ctaButton = ctaButton;
        this.iconView = iconView;
        this.container = container;
        this.advertiserText = advertiserText;
        this.bodyText = bodyText;
        this.headlineText = headlineText;
    }
    public abstract void setAdUnit(AdpNativeUnit AdUnit);
}
