package scanner

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** The state of the consented background antivirus scan (unique work "consented_auto_scan"). */
class ScanStateTracker(private val context: Context) {
    fun getScanState(): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData("consented_auto_scan")
}
