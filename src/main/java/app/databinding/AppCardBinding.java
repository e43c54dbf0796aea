/*
 * Holds the views of an app card and two bound values, a handler and an app, for subclasses to
 * bind. The constructor stores the five views passed to it. Subclasses must implement setHandler
 * and setApp, and the base class is given no observed fields to track.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.handlers.AppListCallback;

import com.dravirio.home.shield.data.models.App;

public abstract class AppCardBinding extends ViewDataBinding {
        public final ImageView iconImage;
        public final ImageView logoImage;
        public final RelativeLayout rootLayout;
        public final CardView cardContainer;
        public final TextView titleText;
        public AppListCallback mHandler;
        public App mApp;

    public AppCardBinding(DataBindingComponent bindingComponent, View root
        , ImageView iconImage, ImageView logoImage, TextView titleText, CardView cardContainer
        , RelativeLayout rootLayout) {
        // A local field count of 0 means the base class watches no observable fields, so no field
        // change ever reaches this binding.
        super((Object) bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
    }
    public abstract void setHandler(AppListCallback Handler);

    public abstract void setApp(App App);
}
