package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

object WindowInsetsHelper {
    /** Light icons on the system bars, for the black bars of the lockscreen. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun updateSystemBarsAppearance(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    }
}
