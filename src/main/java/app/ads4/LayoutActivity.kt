/*
 * Gives the screen a new LinearLayout as its content view during onCreate, then has subclasses
 * fill it through populateLayout.
 */
package app.ads4

import android.widget.LinearLayout
import f.HostActivity

abstract class LayoutActivity : ActivityCallbacks {

    final override fun onCreate(activity: HostActivity) {
        val root = LinearLayout(activity)
        activity.setContentView(root)
        populateLayout(activity, root)
    }

    abstract fun populateLayout(host: HostActivity, root: LinearLayout)
}
