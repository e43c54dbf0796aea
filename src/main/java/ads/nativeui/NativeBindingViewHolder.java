/*
 * Row holder that keeps a StatusTextBinding so the adapter can reach the row's status text views.
 */
package ads.nativeui;

import app.databinding.StatusTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeBindingViewHolder extends RecyclerView.ViewHolder {

    public final StatusTextBinding binding;

    public NativeBindingViewHolder(StatusTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


}
