package ads.nativeui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBindingBase;

import com.dravirio.home.LayoutIds;

/**
 * A section title row (an AppHeader) in the app lock and hide apps lists.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TitleBindingBase binding;

    public HeaderViewHolder(TitleBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static HeaderViewHolder create(ViewGroup parent) {
        TitleBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_apps_header, parent, false);
        return new HeaderViewHolder(binding);
    }
}
