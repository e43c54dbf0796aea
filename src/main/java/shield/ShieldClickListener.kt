package shield

import android.content.Intent
import android.view.View
import app.ads.AdPlacement2
import android.app.Activity
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity

/**
 * Buttons of the Shield home-screen card: type 0 opens the antivirus scan, type 1 the web search.
 */
class ShieldClickListener(private val launcher: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = if (type == 0) AntivirusScanActivity::class.java else SearchActivity::class.java
        val intent = Intent(launcher, target)
        intent.putExtra("placement", AdPlacement2.SHIELD_HOMESCREEN_PLACEMENT.location)
        intent.putExtra("source", AdPlacement2.SHIELD_HOMESCREEN_PLACEMENT.location)
        launcher.startActivity(intent)
    }
}
