/*
 * Abstract binding base for the purchase dialog. It keeps the close icon, frame, terms text, view
 * pager and the included basic card's binding as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class IapPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeCircle;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShieldBasicBaseBinding iapBasicCard;
    @NonNull
    public final TextView iapTermsAndConditionButton;
    @NonNull
    public final ViewPager2 viewPager;

    public IapPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull ImageView closeCircle
        , @NonNull FrameLayout frameLayout
        , @NonNull ShieldBasicBaseBinding iapBasicCard
        , @NonNull TextView iapTermsAndConditionButton
        , @NonNull ViewPager2 viewPager
        ) {
        // One local field is declared so the included card binding can be observed as field 0,
        // which IapDialogBinding's onFieldChange handles.
        super((Object) bindingComponent, root, 1);
        this.closeCircle = closeCircle;
        this.frameLayout = frameLayout;
        this.iapBasicCard = iapBasicCard;
        this.iapTermsAndConditionButton = iapTermsAndConditionButton;
        this.viewPager = viewPager;
    }
}
