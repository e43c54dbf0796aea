package tasks

import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.messaging.RemoteMessage

/** Main-thread task of the messaging service: tracks a received push (kind 27) with its params. */
class AppListStore(
    private val kind: Int,
    private val message: RemoteMessage,
    private val params: HashMap<String, String>
) : Runnable {

    override fun run() {
        AnalyticsUtils.trackEventInternal("push_received", message.messageId, params, false)
    }
}
