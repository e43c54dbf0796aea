/*
 * Lists two settings, animation style and velocity, and shows each one's current value from the
 * shared launcher animator. Tapping a row opens a dialog of choices. The chosen value is written
 * to LauncherAppState's animator, a toast confirms it, and the whole list is rebound so the shown
 * value refreshes. The adapter is an inner class: it reads the options list by position and sends
 * clicks back through onSettingClicked.
 */
package com.veldaren.rocketl.animations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.veldaren.rocketl.LauncherAppState
import kotlinx.android.synthetic.main.activity_animation_settings.*
import kotlinx.android.synthetic.main.item_animation_option.view.*
import me.drakeet.support.toast.ToastCompat

class AnimationSettingsActivity : AppCompatActivity() {

    /**
     * List order is the adapter's position order. Binding shows the velocity value for any type
     * other than ANIMATION.
     */
    private val options = mutableListOf(
            SettingOption(
                    "Animation",
                    "Change the way and feel of how you scroll through your home screen.",
                    OptionType.ANIMATION
            ),
            SettingOption(
                    "Velocity",
                    "Change the speed of the home screen animation",
                    OptionType.VELOCITY
            )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation_settings)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = AnimationSettingsAdapter()
    }

    enum class OptionType {
        ANIMATION,
        VELOCITY
    }

    class SettingOption(val title: String, val description: String, val type: OptionType)

    /**
     * Each branch builds its choices, shows them as an AlertDialog list and applies the pick in
     * the item callback, which receives the tapped index.
     */
    private fun onSettingClicked(type: OptionType) {
        when (type) {
            OptionType.ANIMATION -> {
                // The dialog entries are the animator's own animation names, and the pick is
                // turned back into an Animations value with parse, so each name has to parse back
                // to its entry.
                val animations: Array<String> =
                        LauncherAppState.getInstance().animator.animations.map {
                            it.animationName
                        }.toTypedArray()
                AlertDialog.Builder(this).apply {
                    setTitle("Pick an animation")
                    setItems(animations) { dialog, which ->
                        val name = animations[which]
                        val selected: LauncherAnimator.Animations =
                                LauncherAnimator.Animations.parse(name)
                        LauncherAppState.getInstance().animator.animation = selected
                        ToastCompat.makeText(this@AnimationSettingsActivity, "Default animation changed!", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // Rebinding both rows makes the value text read the setting just stored.
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                }.show()
            }
            OptionType.VELOCITY -> {
                val velocities: Array<String> = arrayOf("Fast", "Normal", "Smooth")
                AlertDialog.Builder(this).apply {
                    setTitle("Pick an animation velocity")
                    setItems(velocities) { dialog, which ->
                        val velString: String = velocities[which]
                        // Tapping index 2 gives "Smooth", which maps to 400L before it is stored
                        // on the animator.
                        val longValue = when (velString) {
                            "Fast" -> 100L
                            "Normal" -> 250L
                            "Smooth" -> 400L
                            else -> 250L
                        }
                        LauncherAppState.getInstance().animator.velocity = longValue
                        ToastCompat.makeText(this@AnimationSettingsActivity, "Default animation velocity changed!", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                }.show()
            }
        }
    }

    inner class AnimationSettingsAdapter : RecyclerView.Adapter<AnimationSettingsAdapter.SettingsHolder>() {

        private val inflater = LayoutInflater.from(this@AnimationSettingsActivity)

        inner class SettingsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
            val view = inflater.inflate(R.layout.item_animation_option, parent, false)
            val holder = SettingsHolder(view)
            // The listener is set once per holder and reads adapterPosition on each tap, so it
            // follows whichever option the row currently shows.
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                onSettingClicked(options[position].type)
            }
            return holder
        }

        override fun getItemCount(): Int {
            return options.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
            val option = options[position]
            holder.itemView.optionTitleTextView.text = option.title
            holder.itemView.optionCaptionTextView.text = option.description

            // The value text comes from the animator on every bind, not from the options list,
            // which is why notifyDataSetChanged alone is enough to refresh it after a change.
            val animator = LauncherAppState.getInstance().animator
            val animationOption = animator.animationOption
            if (option.type == OptionType.ANIMATION) {
                holder.itemView.optionValueTextView.text = animationOption.animationName
            } else {
                holder.itemView.optionValueTextView.text = "${animator.velocityInMillis} ms"
            }

        }
    }

}
