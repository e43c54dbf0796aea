package app.adapter

import com.dravirio.home.AppBootstrap

/** Starts the feed's own native-ad request for one row, with the remote config's request parameters. */
class NativeAdLoadTask(
    val placement: Int,
    val holder: NativeAdViewHolder,
    val item: FeedAdapter
) : Runnable {
    override fun run() {
        NativeAdParamsFunction(placement, holder, item).invoke(AppBootstrap.getInstance().paramsProvider.getParams())
    }
}
