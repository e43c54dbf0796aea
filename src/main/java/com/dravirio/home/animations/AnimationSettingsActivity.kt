/*
 * Shows a settings screen listing the two fixed entries in options through OptionAdapter, which
 * reads that list back from this activity. The toolbar's navigation button just closes the screen.
 */
package com.dravirio.home.animations

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AppLockListBindingBase as AppLockListBinding

class AnimationSettingsActivity : AppCompatActivity() {

  lateinit var binding: AppLockListBinding

  /**
   * OptionAdapter sizes itself from this list and indexes it by position, so its order is the
   * display order; each stored caption is replaced when its row is bound.
   */
  val options: ArrayList<OptionItem> = arrayListOf(
      OptionItem("Animation",
          "Change the way and feel of how you scroll through your home screen.", SettingType.ANIMATION),
      OptionItem("Velocity",
          "Change the speed of the home screen animation", SettingType.VELOCITY)
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AppLockListBinding.inflate(layoutInflater, null, false)
    setContentView(binding.root)

    binding.toolbar.setNavigationOnClickListener {
      finish()
    }


    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = OptionAdapter(this)

  }

  enum class SettingType {
    ANIMATION, VELOCITY
  }


}
