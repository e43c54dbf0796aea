/*
 * Holds the views of a native ad item: headline, body, app icon, call-to-action button, template
 * card and outer container, all assigned once in the constructor with zero observable local
 * fields. The mAdUnit field is not final. bindAdUnit is abstract, so each subclass decides how an
 * AdpNativeUnit is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.google.android.material.button.MaterialButton;

public abstract class ItemAdpAdBinding extends ViewDataBinding { 
    /**
     * Not final and not set by the constructor, so it is null right after construction.
     */
    public AdpNativeUnit mAdUnit;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final MaterialButton adCallToAction;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final CardView adTemplate;
    @NonNull
    public final RelativeLayout nativeAdContainer;

    public ItemAdpAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull TextView adHeadline, @NonNull MaterialButton adCallToAction, @NonNull TextView adBody, @NonNull ImageView adAppIcon, @NonNull CardView adTemplate, @NonNull RelativeLayout nativeAdContainer) {
        super((Object) bindingComponent, rootView, 0);
        this.adHeadline = adHeadline;
        this.adCallToAction = adCallToAction;
        this.adBody = adBody;
        this.adAppIcon = adAppIcon;
        this.adTemplate = adTemplate;
        this.nativeAdContainer = nativeAdContainer;
    }

    public abstract void bindAdUnit(@Nullable AdpNativeUnit adUnit);
}
