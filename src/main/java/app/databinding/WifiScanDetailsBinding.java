/*
 * Binds a large details layout whose views are only held, never written. It has a parent card,
 * groups of text, icon and Lottie animation views, a device list with a view-all row, two Material
 * buttons and further text views. The constructor passes every view straight to
 * WifiScanBaseBinding, which stores them. No expressions or observable fields are bound, so the
 * single flag bit only marks that a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WifiScanDetailsBinding extends WifiScanBaseBinding {
    /**
     * Maps 33 view ids to slots 1 to 33, one slot per id; slot 0 is not assigned in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0 is used. It starts at 0 because the constructor does not set it.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The order runs from the overview title ids in slots 2 to 6, through repeating tv_, iv_
        // and la_ id triples in slots 8 to 25, to the device list, the view-all row, the two
        // buttons and the trust-network text.
        sparseIntArray.put(ResourceIds.cv_parent, 1);
        sparseIntArray.put(ResourceIds.tv_wifi_scan_overview_title, 2);
        sparseIntArray.put(ResourceIds.tv_ssid_title, 3);
        sparseIntArray.put(ResourceIds.tv_ssid_actual, 4);
        sparseIntArray.put(ResourceIds.tv_last_scan_title, 5);
        sparseIntArray.put(ResourceIds.tv_last_scan_actual, 6);
        sparseIntArray.put(ResourceIds.tv_Wifi_scan_details_title, 7);
        sparseIntArray.put(ResourceIds.tv_wifi_auth, 8);
        sparseIntArray.put(ResourceIds.iv_wifi_auth, 9);
        sparseIntArray.put(ResourceIds.la_wifi_auth, 10);
        sparseIntArray.put(ResourceIds.tv_arp_spoof, 11);
        sparseIntArray.put(ResourceIds.iv_arp_spoof, 12);
        sparseIntArray.put(ResourceIds.la_arp_spoof, 13);
        sparseIntArray.put(ResourceIds.tv_ssl_strip, 14);
        sparseIntArray.put(ResourceIds.iv_ssl_strip, 15);
        sparseIntArray.put(ResourceIds.la_ssl_strip, 16);
        sparseIntArray.put(ResourceIds.tv_ssl_split, 17);
        sparseIntArray.put(ResourceIds.iv_ssl_split, 18);
        sparseIntArray.put(ResourceIds.la_ssl_split, 19);
        sparseIntArray.put(ResourceIds.tv_dns_spoof, 20);
        sparseIntArray.put(ResourceIds.iv_dns_spoof, 21);
        sparseIntArray.put(ResourceIds.la_dns_spoof, 22);
        sparseIntArray.put(ResourceIds.tv_devices, 23);
        sparseIntArray.put(ResourceIds.iv_devices, 24);
        sparseIntArray.put(ResourceIds.la_devices, 25);
        sparseIntArray.put(ResourceIds.tv_devices_label, 26);
        sparseIntArray.put(ResourceIds.rv_devices, 27);
        sparseIntArray.put(ResourceIds.ll_view_all, 28);
        sparseIntArray.put(ResourceIds.tv_devices_view_all, 29);
        sparseIntArray.put(ResourceIds.iv_devices_view_all, 30);
        sparseIntArray.put(ResourceIds.mb_wifi_scan, 31);
        sparseIntArray.put(ResourceIds.mb_wifi_settings, 32);
        sparseIntArray.put(ResourceIds.tv_trust_network, 33);
    }

    public WifiScanDetailsBinding(DataBindingComponent component, View root, MaterialCardView cvParent, ImageView ivWifiAuth, ImageView ivArpSpoof, ImageView ivSslStrip, ImageView ivSslSplit, ImageView ivDnsSpoof, ImageView ivDevices, LottieAnimationView laWifiAuth, LottieAnimationView laArpSpoof, LottieAnimationView laSslStrip, LottieAnimationView laSslSplit, LottieAnimationView laDnsSpoof, LottieAnimationView laDevices, LinearLayout llViewAll, MaterialButton mbWifiScan, MaterialButton mbWifiSettings, RecyclerView rvDevices, TextView tvWifiAuth, TextView tvArpSpoof, TextView tvSslStrip, TextView tvSslSplit, TextView tvDnsSpoof, TextView tvDevices, TextView tvDevicesViewAll, TextView tvTrustNetwork, TextView textView) {
        // The argument order must match WifiScanBaseBinding's constructor exactly; many parameters
        // share a type, so a swap still compiles but stores the wrong view in a field.
        super(component, root, cvParent, ivWifiAuth, ivArpSpoof, ivSslStrip, ivSslSplit, ivDnsSpoof, ivDevices, laWifiAuth, laArpSpoof, laSslStrip, laSslSplit, laDnsSpoof, laDevices, llViewAll, mbWifiScan, mbWifiSettings, rvDevices, tvWifiAuth, tvArpSpoof, tvSslStrip, tvSslSplit, tvDnsSpoof, tvDevices, tvDevicesViewAll, tvTrustNetwork, textView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the pass only records that no work remains.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This sets the single bit rather than ORing it, then asks the framework to schedule a
            // pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object o, int value) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
