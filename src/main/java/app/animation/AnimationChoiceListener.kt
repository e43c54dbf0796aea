package app.animation

import android.content.DialogInterface
import android.widget.Toast
import animation.AnimationSettings
import com.dravirio.home.AppBootstrap
import com.dravirio.home.animations.AnimationSettingsActivity

/**
 * A pick in the animation settings dialogs: kind 0 sets the home-screen animation by its name,
 * any other kind the velocity (Fast 100 ms, Normal 250 ms, Smooth 400 ms).
 */
class AnimationChoiceListener(
    private val items: Array<String>,
    private val activity: AnimationSettingsActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val controller = AppBootstrap.get().animationController
        val name = items[which]
        if (kind == 0) {
            controller.animation = AnimationSettings.values().first { it.animationName == name }
            Toast.makeText(activity, "Default animation changed!", Toast.LENGTH_SHORT).show()
        } else {
            controller.duration = when (name) {
                "Fast" -> 100L
                "Smooth" -> 400L
                else -> 250L
            }
            Toast.makeText(activity, "Default animation velocity changed!", Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
        // The rows show the current values, so they are bound again.
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
