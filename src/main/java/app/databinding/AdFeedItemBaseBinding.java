/*
 * Abstract base for a native ad feed item binding: it holds the call-to-action button, the icon,
 * the root layout, and the advertiser, body and headline text views, plus the ad unit that
 * subclasses render through bindAdUnit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;

public abstract class AdFeedItemBaseBinding extends ViewDataBinding {

    public final Button callToActionButton;

    public final ImageView iconView;

    public final LinearLayout rootLayout;

    public final TextView advertiserView;

    public final TextView bodyView;

    public final TextView headlineView;

    /**
     * Set by bindAdUnit implementations and read on the next executeBindings; it may be null.
     */
    public AdpNativeUnit adUnit;

    public AdFeedItemBaseBinding(DataBindingComponent dataBindingComponent, View view,
                                 Button button, ImageView imageView, LinearLayout linearLayout, TextView textView,
                                 TextView textView2, TextView textView3) {
        // The 0 tells the parent there are no observable local fields to track.
        super((Object) dataBindingComponent, view, 0);
        this.callToActionButton = button;
        this.iconView = imageView;
        this.rootLayout = linearLayout;
        this.advertiserView = textView;
        this.bodyView = textView2;
        this.headlineView = textView3;
    }

    public abstract void bindAdUnit(AdpNativeUnit data);
}
