/*
 * Row holder for list section titles; create inflates item_apps_header through DataBindingUtil
 * with the parent's context and wraps the resulting binding.
 */
package ads.nativeui;

import app.databinding.TitleBindingBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.LayoutIds;

/**
 * A section title row (an AppHeader) in the app lock and hide apps lists.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final TitleBindingBase binding;

    static {
        VIEW_TYPE = 0;
    }

    public TitleViewHolder(TitleBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static TitleViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so its layout params apply.
        TitleBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_apps_header, parent, false);
        return new TitleViewHolder(binding);
    }
}
