package ads.nativeui;

import Sa.E_2;
import Sa.N_2;

import app.remoteconfig2.LauncherRemoteConfig;

import app.databinding.NativeAdBaseBinding3;

import androidx.recyclerview.widget.C0_2;

import com.dravirio.home.AppBootstrap;

public final class BannerViewHolder extends C0_2 {

    public static final int VIEW_TYPE;
    public final NativeAdBaseBinding3 binding;
    public final LauncherRemoteConfig launcherConfig;
    public final Xa.c_2 scope;

    static {
        // Same value as the VIEW_TYPE of every other holder in this package.
        VIEW_TYPE = 0;
    }

    public BannerViewHolder(NativeAdBaseBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Read once from the app instance here; later changes to that field are not seen.
        this.launcherConfig = AppBootstrap.getInstance().launcherConfig;
        Za.f_2 dispatcher = N_2.a;
        this.scope = E_2.b(Za.e_2.c.plus(
                E_2.e()));
    }

}
