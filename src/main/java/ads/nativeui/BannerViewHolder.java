/*
 * Row holder for an ad item that, at construction, takes the launcher remote config from the
 * AppBootstrap singleton and builds its own coroutine scope.
 */
package ads.nativeui;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.remoteconfig2.LauncherRemoteConfig;

import app.databinding.ItemAdpAdBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.AppBootstrap;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final ItemAdpAdBinding binding;
    public final LauncherRemoteConfig launcherConfig;
    public final CoroutineScope scope;

    static {
        VIEW_TYPE = 0;
    }

    public BannerViewHolder(ItemAdpAdBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.launcherConfig = AppBootstrap.getInstance().launcherConfig;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope runs on the IO dispatcher with a SupervisorJob, so a failing child coroutine
        // does not cancel its siblings or the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(
                SupervisorKt.SupervisorJob(null)));
    }

}
