package holder

import android.app.Activity

/**
 * Holds the activity a search result is shown in.
 */
class ActivityHolder(@JvmField val activity: Activity?)
