package usage

import android.view.View
import android.widget.AdapterView
import com.dravirio.home.appusage.AppUsageActivity

/** Range spinner of the usage screen: today, yesterday, last 7 days, last 30 days. */
class SpinnerSelectionListener(private val activity: AppUsageActivity, private val kind: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.presenter?.rangeDays = when (position) {
            0 -> 1L
            1 -> 2L
            2 -> 7L
            else -> 30L
        }
        activity.refreshUsage(false)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
