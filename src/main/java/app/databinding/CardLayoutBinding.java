/*
 * Abstract binding base for a card-like layout with three constructor shapes. One takes a CardView
 * with a RelativeLayout container; the other two take two FrameLayouts plus a first and second
 * child, given either as bindings or as plain views. The fields are typed broadly as FrameLayout,
 * ViewGroup and Object, so every shape can fill them.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ViewGroup container;

    /**
     * Typed as Object so it can hold either a PlainBinding or a View. It stays null with the first
     * constructor.
     */
    public Object firstView;
    public Object secondView;

    public CardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull CardView frameLayout
        , @NonNull RelativeLayout container
        ) {
        // Zero local fields, because this shape has no child bindings to observe.
        super((Object) bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.container = container;
    }

    public CardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull FrameLayout frameLayout
        , @NonNull FrameLayout container
        , @NonNull PlainBinding firstView
        , @NonNull ShieldMonthlyBaseBinding secondView
        ) {
        // Declares two local fields to match the two child bindings, while the other constructors
        // declare none.
        super((Object) bindingComponent, root, 2);
        this.frameLayout = frameLayout;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public CardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull FrameLayout frameLayout
        , @NonNull FrameLayout container
        , @NonNull View firstView
        , @NonNull View secondView
        ) {
        // Plain views are not observable, so no local fields are declared even though two children
        // are stored.
        super((Object) bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
