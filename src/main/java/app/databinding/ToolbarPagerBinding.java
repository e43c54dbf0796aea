/*
 * Abstract binding base keeping final references to a Toolbar and a ViewPager, both supplied by
 * the subclass constructor. It passes 0 as the local field count, so no observable fields are
 * tracked. It also exposes a public int constant of 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public static final int DEFAULT_ITEM = 0;

    public ToolbarPagerBinding(@Nullable DataBindingComponent cmp, @NonNull View root
        , @NonNull Toolbar toolbar
        , @NonNull ViewPager viewPager
    ) {
        // The Object cast chooses the ViewDataBinding constructor overload that takes an Object
        // component.
        super((Object) cmp, root, 0);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
