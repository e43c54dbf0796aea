package ads.nativeui;

import app.databinding.StatusTextBinding;

import androidx.recyclerview.widget.C0_2;

/**
 * Its root view becomes the item view.
 */
public final class NativeBindingViewHolder extends C0_2 {

    public final StatusTextBinding binding;

    public NativeBindingViewHolder(StatusTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
