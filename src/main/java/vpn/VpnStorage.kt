package vpn

import android.app.Application
import android.content.Context

/** The VPN's stored state: when the VPN trial ends (-1 when there is none). */
class VpnStorage(application: Application) {
    private val prefs = application.getSharedPreferences("vpn_storage", Context.MODE_PRIVATE)

    fun getTrialEndTime(): Long = prefs.getLong("trial_end_time", -1L)

    fun setTrialEndTime(time: Long) {
        prefs.edit().putLong("trial_end_time", time).apply()
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: VpnStorage? = null
    }
}
