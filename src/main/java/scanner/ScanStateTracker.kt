package scanner

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** The state of the consented background antivirus scan (unique work "consented_auto_scan"). */
class ScanStateTracker(private val context: Context) {
    fun getScanState(): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData("consented_auto_scan")

    companion object {
        @Volatile
        private var instance: ScanStateTracker? = null

        /** The one tracker, over the application context. */
        @JvmStatic
        fun getInstance(context: Context): ScanStateTracker =
            instance ?: synchronized(this) {
                instance ?: ScanStateTracker(context.applicationContext).also { instance = it }
            }
    }
}
