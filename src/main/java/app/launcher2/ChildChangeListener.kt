/*
 * Reacts to child views being added to or removed from a parent, with the behavior picked by mode.
 * In mode 0, the first SplashScreenView added to the launcher's decor view makes the listener
 * unregister itself from that decor view. In mode 1, each Chip added directly to the owning
 * ChipGroup is registered in the group's checkable state and routes its check changes there, and
 * removal undoes that. In mode 1 every event, chip or not, is then passed on to delegate when one
 * is set.
 */
package app.launcher2

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.core.view.ViewCompat
import com.dravirio.home.MainLauncher
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Hierarchy listener with two modes: 0 watches the launcher's decor view for the splash screen,
 * any other mode tracks the chips of a [ChipGroup] and forwards to [delegate].
 */
class ChildChangeListener private constructor(
    @JvmField val mode: Int,
    @JvmField var delegate: Any?,
    @JvmField val owner: KeyEvent.Callback,
) : ViewGroup.OnHierarchyChangeListener {

    /**
     * Mode 0: the owner is the launcher, which the cast to MainLauncher in onChildViewAdded relies
     * on.
     */
    constructor(launcherSetup: LauncherSetup, defaultHomeActivity: MainLauncher) :
        this(0, launcherSetup, defaultHomeActivity)

    /**
     * Mode 1 starts without a delegate; one can be assigned later through the public field.
     */
    constructor(chipGroup: ChipGroup) : this(1, null, chipGroup)

    override fun onChildViewAdded(parent: View?, child: View?) {
        when (mode) {
            0 -> {
                if (child is SplashScreenView) {
                    val insets = WindowInsets.Builder().build()
                    val paddings = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                    if (insets === child.rootView.computeSystemWindowInsets(insets, paddings)) {
                        paddings.isEmpty
                    }
                    ((owner as MainLauncher).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                }
            }
            else -> {
                val group = owner as ChipGroup
                if (parent === group && child is Chip) {
                    // A chip without an id gets a generated one, because checkablesById and
                    // checkedIds are keyed by id.
                    if (child.id == View.NO_ID) {
                        child.id = ViewCompat.generateViewId()
                    }
                    val checkableGroup = group.h
                    checkableGroup.checkablesById[child.id] = child
                    // A chip that is already checked when added is passed to check so the group's
                    // checked state matches it.
                    if (child.isChecked) {
                        checkableGroup.check(child)
                    }
                    child.setInternalOnCheckedChangeListener { checkable, isChecked ->
                        checkableGroup.onCheckedChanged(checkable, isChecked)
                    }
                }
                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewAdded(parent, child)
            }
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        when (mode) {
            0 -> { }
            else -> {
                val group = owner as ChipGroup
                if (parent === group && child is Chip) {
                    val checkableGroup = group.h
                    // Clearing the listener first stops the removed chip from reporting check
                    // changes to a group that no longer tracks it.
                    child.setInternalOnCheckedChangeListener(null)
                    checkableGroup.checkablesById.remove(child.id)
                    checkableGroup.checkedIds.remove(child.id)
                }
                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewRemoved(parent, child)
            }
        }
    }
}
