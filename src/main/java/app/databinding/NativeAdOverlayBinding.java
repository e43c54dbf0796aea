/*
 * Holds the headline, call-to-action button, body text and overlay layout of a native ad overlay,
 * plus a public mAdUnit field. The constructor stores the four views after setting up the base
 * class with zero observed fields. This class declares no setter for the unit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.google.android.material.button.MaterialButton;

public abstract class NativeAdOverlayBinding extends ViewDataBinding {
        public final TextView headlineText;
        public final MaterialButton ctaButton;
        public final TextView bodyText;
        public final RelativeLayout overlayLayout;
        public AdpNativeUnit mAdUnit;

    public NativeAdOverlayBinding(DataBindingComponent bindingComponent, View root
        , TextView headlineText, MaterialButton ctaButton, TextView bodyText
        , RelativeLayout overlayLayout) {
        super((Object) bindingComponent, root, 0);
        this.headlineText = headlineText;
        this.ctaButton = ctaButton;
        this.bodyText = bodyText;
        this.overlayLayout = overlayLayout;
    }
}
