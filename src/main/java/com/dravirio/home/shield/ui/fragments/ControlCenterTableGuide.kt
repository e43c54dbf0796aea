/*
 * A guide dialog that fills the screen without dimming and whose button closes it. Closing stores
 * a true flag under "pref_shield_has_shown_control_center_guide" in the shared shield preferences.
 * The preferences field is set in onCreateView only when a context is present, and dismiss reads
 * it, so dismiss needs the view to have been created first.
 */
package com.dravirio.home.shield.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ads.interstitial.ShieldPreferences
import app.databinding.FragmentControlCenterTableGuideBinding
import com.dravirio.home.R

class ControlCenterTableGuide : DialogFragment() {

    private lateinit var shieldPref: ShieldPreferences
    private var binding: FragmentControlCenterTableGuideBinding? = null

    /**
     * Any dismiss call, including the button's, writes the flag before closing;
     * dismissAllowingStateLoss also works after the host saved its state.
     */
    override fun dismiss() {
        val editor = shieldPref.sharedPreferences.edit()
        editor.putBoolean("pref_shield_has_shown_control_center_guide", true)
        // apply writes the flag in the background, so the dialog closes without waiting for disk.
        editor.apply()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("width")
        arguments?.getInt("height")
        arguments?.getInt("x")
        arguments?.getInt("y")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentControlCenterTableGuideBinding>(
            inflater, R.layout.fragment_control_center_table_guide, container, false
        )

        // The binding was just inflated, so the !! here cannot fail.
        binding!!.lifecycleOwner = this

        if (context != null) {
            val context = requireContext()
            // Lazily create the shared preferences singleton
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            // This is the only assignment of shieldPref, which dismiss needs.
            shieldPref = ShieldPreferences.instance!!
        }

        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is sized to the whole screen.
            it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // With dim 0 the content behind the dialog keeps full brightness.
            it.window!!.setDimAmount(0f) // Disable overlay dimming
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This calls the overridden dismiss, so the button also writes the flag.
        binding!!.button.setOnClickListener { dismiss() }
    }
}
