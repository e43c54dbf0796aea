package ui

import android.content.Context
import android.widget.Toast

object ToastHelper {
    /** A short toast with the given text, not shown yet. */
    @JvmStatic
    fun make(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
