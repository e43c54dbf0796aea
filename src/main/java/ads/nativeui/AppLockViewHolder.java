/*
 * Row holder for the app lock list that keeps the item binding plus the AppLockAdapter it came
 * from; AppLockToggleAction goes through listener to reach the fragment that shows the permissions
 * dialog.
 */
package ads.nativeui;

import app.adapter.AppLockAdapter;
import app.databinding.AppItemBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class AppLockViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final AppItemBindingBase binding;
    public final AppLockAdapter listener;

    static {
        VIEW_TYPE = 0;
    }

    public AppLockViewHolder(AppItemBindingBase binding, AppLockAdapter listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


}
