/*
 * Holds the AppCardBinding for one row and hands its root view to RecyclerView.ViewHolder, so the
 * adapter reaches the row's views through binding.
 */
package ads.nativeui;

import app.databinding.AppCardBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An app row of the hide apps list.
 */
public final class AppCardViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final AppCardBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public AppCardViewHolder(AppCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
