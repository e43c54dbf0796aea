/*
 * Abstract binding base pairing one ImageView and one TextView as public final fields. It passes
 * zero local fields to ViewDataBinding, so nothing observable is registered through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull ImageView imageView
        , @NonNull TextView textView
        ) {
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
