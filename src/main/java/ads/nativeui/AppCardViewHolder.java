package ads.nativeui;

import app.databinding.AppCardBinding;

import androidx.recyclerview.widget.C0_2;

public final class AppCardViewHolder extends C0_2 {

    public static final int VIEW_TYPE;
    public final AppCardBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * Wraps the card binding, and its root is passed up as the item view.
     */
    public AppCardViewHolder(AppCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
