package ads.nativeui;

import app.databinding.TitleBindingBase;

import androidx.recyclerview.widget.C0_2;

public final class TitleViewHolder extends C0_2 {

    public static final int VIEW_TYPE;
    public final TitleBindingBase binding;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * The binding's root becomes the item view, and the binding is kept for later updates.
     */
    public TitleViewHolder(TitleBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
