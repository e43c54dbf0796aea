/*
 * Abstract binding base that holds a single MaterialButton, set once from the subclass
 * constructor. The local field count of 0 means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentControlCenterTableGuideBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    public FragmentControlCenterTableGuideBinding(@Nullable DataBindingComponent cmp, @NonNull View root
        , @NonNull MaterialButton button
    ) {
        super((Object) cmp, root, 0);
        this.button = button;
    }
}
