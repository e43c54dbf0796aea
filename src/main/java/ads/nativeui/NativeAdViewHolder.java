/*
 * Row holder for native ad items that carries mutable state read by the bind and refresh jobs: the
 * current AdpNativeUnit, the timestamp the jobs compare against their captured value, and the
 * bound position.
 */
package ads.nativeui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.ItemAppLockAdpAdBinding;
import com.dravirio.home.LayoutIds;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevel.adp.nativead.AdpNativeUnit;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public AdpNativeUnit nativeUnit;

    public long boundTimestamp;

    public final ItemAppLockAdpAdBinding binding;

    public int boundPosition;

    static {
        VIEW_TYPE = 0;
    }

    public NativeAdViewHolder(ItemAppLockAdpAdBinding binding) {
        super(binding.getRoot());
        this.binding =binding;
        // The position starts at -1 before any position is assigned.
        this.boundPosition = -1;
    }
    /** An ad row of the app lock list, on the item_app_lock_adp_ad layout. */
    public static NativeAdViewHolder create(ViewGroup parent) {
        ItemAppLockAdpAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_app_lock_adp_ad, parent, false);
        return new NativeAdViewHolder(binding);
    }
}
