/*
 * Sets the switch's checked state to whether the consented auto-scan work is active.
 */
package app.shield.base

import android.content.Context
import android.widget.CompoundButton

suspend fun setCheckedCoroutine(switchWidget: CompoundButton, context: Context) {
    val isActive = isWorkActiveCoroutine(context)
    switchWidget.isChecked = isActive
}
