/*
 * Exposes the two buttons and the row card of an app-lock layout as public final fields, assigned
 * once in the constructor from views a concrete binding supplies. The superclass is told there are
 * zero observable local fields, so this base tracks no field changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AppLockBaseBinding extends ViewDataBinding { 
    @NonNull
    public final MaterialButton appLockIgnoreBtn;
    @NonNull
    public final MaterialButton appLockResolveBtn;
    @NonNull
    public final MaterialCardView appLockRowCardView;

    public AppLockBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull MaterialButton appLockIgnoreBtn, @NonNull MaterialButton appLockResolveBtn, @NonNull MaterialCardView appLockRowCardView) {
        super((Object) bindingComponent, rootView, 0);
        this.appLockIgnoreBtn = appLockIgnoreBtn;
        this.appLockResolveBtn = appLockResolveBtn;
        this.appLockRowCardView = appLockRowCardView;
    }
}
