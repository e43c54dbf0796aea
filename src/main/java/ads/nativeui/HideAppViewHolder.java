package ads.nativeui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppCardBinding;

/**
 * An app row of the hide apps list.
 */
public final class HideAppViewHolder extends RecyclerView.ViewHolder {

    public final AppCardBinding binding;

    public HideAppViewHolder(AppCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
