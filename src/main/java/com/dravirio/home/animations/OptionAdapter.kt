/*
 * Binds each OptionItem of the activity's options list to a row, showing its title and, in place
 * of its stored caption, the live value read from the shared animation controller. Each row gets
 * one click listener when it is created, tied to the holder and the activity.
 */
package com.dravirio.home.animations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationSettings
import animation.OptionViewHolder
import com.dravirio.home.AppBootstrap
import com.dravirio.home.R
import com.dravirio.home.animations.AnimationSettingsActivity.SettingType
import app.home.ui.ViewClickDispatcher

class OptionAdapter(private val activity: AnimationSettingsActivity) : RecyclerView.Adapter<OptionViewHolder>() {

  private val inflater = LayoutInflater.from(activity)

  override fun getItemCount() = activity.options.size

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    val optionItem = activity.options[position]
    val titleTextView = holder.itemView.findViewById<TextView>(R.id.optionTitleTextView)
    val captionTextView = holder.itemView.findViewById<TextView>(R.id.optionCaptionTextView)

    val controller = AppBootstrap.get().animationController
    // The cast assumes the controller's current animation is an AnimationSettings; settings are
    // read on every bind, so a rebind shows the current values.
    val settings = controller.animation as AnimationSettings
    titleTextView.text = optionItem.title
    captionTextView.text = optionItem.caption
    // Both branches overwrite the caption set just above: ANIMATION shows the animation's name,
    // and any other type shows the controller's duration, for example 300 becomes "300 ms".
    if(optionItem.type == SettingType.ANIMATION) {
      captionTextView.text = settings.getAnimationName()
    } else {
      captionTextView.text = "${controller.duration} ms"
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
    val viewHolder = OptionViewHolder(inflater.inflate(R.layout.item_animation_option, parent, false))
    viewHolder.itemView.setOnClickListener(ViewClickDispatcher(1, viewHolder, activity))
    return viewHolder
  }
}
