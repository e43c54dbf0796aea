/*
 * Presents two inflated material buttons as one action button. configure stores type and style,
 * labels both buttons, shows one and hides the other, then colors the button tied to the type.
 * getActionButton returns whichever button the stored style selects. The defaults make an
 * unconfigured view act as a contained primary button.
 */
package com.dravirio.home.shield.ui.reuseable.button

import compat.ColorCompat
import actionbutton.ButtonStyle
import actionbutton.ButtonType
import app.databinding.PairButtonBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds
import com.google.android.material.button.MaterialButton

open class ShieldActionButton(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    lateinit var binding: PairButtonBinding
    var buttonStyle = ButtonStyle.CONTAINED
    var buttonType = ButtonType.PRIMARY

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.layout_action_button, this, true
        )
    }

    /**
     * PRIMARY and RESOLVE color firstButton, while IGNORE colors secondButton; the other button
     * keeps its current background.
     */
    private fun setBGColor(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.PRIMARY -> {
                binding.firstButton.setBackgroundColor(ColorCompat.getColor(binding.root.context, ColorResIds.shield_blue))
            }

            ButtonType.RESOLVE -> {
                binding.firstButton.setBackgroundColor(ColorCompat.getColor(binding.root.context, ColorResIds.green_a500))
            }

            ButtonType.IGNORE -> {
                binding.secondButton.setBackgroundColor(
                    ColorCompat.getColor(
                        binding.root.context,
                        ColorResIds.yellow_background
                    )
                )
            }
        }
    }

    /**
     * A null argument keeps the stored value. The type is stored before setActionText runs,
     * because that method reads it to pick the text color. Recoloring needs both arguments to be
     * non-null: configure("Ignore", IGNORE, TEXT) shows secondButton with turmeric text on yellow,
     * while a null style leaves visibility and background unchanged.
     */
    fun configure(title: String, buttonType: ButtonType?, buttonStyle: ButtonStyle?) {
        buttonType?.let { this.buttonType = it }
        setActionText(title)
        buttonStyle?.let {
            this.buttonStyle = it
            when (it) {
                ButtonStyle.TEXT -> {
                    binding.secondButton.visibility = VISIBLE
                    binding.firstButton.visibility = GONE
                }

                ButtonStyle.CONTAINED -> {
                    binding.secondButton.visibility = GONE
                    binding.firstButton.visibility = VISIBLE
                }
            }
            buttonType?.let { setBGColor(it) }
        }
    }

    /**
     * Follows the stored style rather than visibility, so with no style configured it returns
     * firstButton.
     */
    fun getActionButton(): MaterialButton {
        return when (buttonStyle) {
            ButtonStyle.TEXT -> binding.secondButton
            ButtonStyle.CONTAINED -> binding.firstButton
        }
    }

    /**
     * Only IGNORE changes a text color; other types keep whatever color the button already has.
     */
    fun setActionText(text: String) {
        binding.firstButton.text = text
        binding.secondButton.text = text
        when (buttonType) {
            ButtonType.IGNORE -> {
                binding.secondButton.setTextColor(ColorCompat.getColor(binding.root.context, ColorResIds.turmeric_yellow))
            }

            else -> {}
        }
    }
}
