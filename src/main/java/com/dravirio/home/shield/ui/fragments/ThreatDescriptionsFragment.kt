/*
 * Shows a full-screen list of threat types whose descriptions expand one at a time, and reports
 * view time to analytics. onViewCreated pairs each description text with its arrow icon, gives
 * each section layout a click listener that carries its index, and starts the timer.
 * showOnlySection expands the chosen description and collapses the rest. Closing through the
 * toolbar, or any other way, goes through onDismiss. That method logs the seconds spent and
 * descriptionsReadCount.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.ThreatDescriptionBinding
import java.util.concurrent.TimeUnit

class ThreatDescriptionsFragment : DialogFragment() {
    var placement = ""
    private var binding: ThreatDescriptionBinding? = null
    /**
     * Stays null until onViewCreated, and onDismiss then reports 0 seconds.
     */
    private var viewStartTime: Long? = null
    /**
     * Only read in this class, in onDismiss; the field is public, so other code may change it.
     */
    var descriptionsReadCount: Int = 0
    /**
     * Each pair is a description TextView with the arrow ImageView of the same section.
     * showOnlySection matches by view id, so the order of the pairs does not matter.
     */
    private val sectionPairs = arrayListOf<Pair<TextView, ImageView>>()

    override fun getTheme(): Int = AppStyleIds.BlackBarLauncherTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_threat_descriptions, container, false)
        binding!!.lifecycleOwner = this

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        var secondsSpentOnView: Long = 0
        // The difference is truncated to whole seconds. For example, a start at 10000 ms and a
        // dismiss at 12900 ms gives 2900 ms, which reports "2".
        if (viewStartTime != null) secondsSpentOnView = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - viewStartTime!!)
        AnalyticsUtils.trackEvent(
            eventName = "threat_description_view_closed",
            src = placement,
            params = mapOf(
                "time_spent_in_view" to secondsSpentOnView.toString(),
                "descriptions_read" to descriptionsReadCount.toString()
            )
        )
        // The analytics event is sent before super.onDismiss, while the fragment's fields still
        // hold their values.
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window -> CommonUtils.setWindowBackgroundColor(0, window) }
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionPairs.add(Pair(binding!!.trojanDescriptionTextview, binding!!.trojanImageview))
        sectionPairs.add(Pair(binding!!.wormDescriptionTextview, binding!!.wormImageview))
        sectionPairs.add(Pair(binding!!.ransomewareDescriptionTextview, binding!!.ransomwareImageview))
        sectionPairs.add(Pair(binding!!.backdoorDescriptionTextview, binding!!.backdoorImageview))
        sectionPairs.add(Pair(binding!!.riskwareDescriptionTextview, binding!!.riskwareImageview))
        sectionPairs.add(Pair(binding!!.toolDescriptionTextview, binding!!.toolImageview))
        sectionPairs.add(Pair(binding!!.spywareDescriptionTextview, binding!!.spywareImageview))
        sectionPairs.add(Pair(binding!!.hackingToolDescriptionTextview, binding!!.hackingToolImageview))
        sectionPairs.add(Pair(binding!!.paywareDescriptionTextview, binding!!.paywareImageview))

        sectionPairs.add(Pair(binding!!.adwareDescriptionTextview, binding!!.adwareImageview))

        // The toolbar's navigation button dismisses the dialog, and onDismiss then logs the close
        // event.
        binding!!.threatToolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
        val b = binding!!
        listOf(b.paywareLinearLayout, b.adwareLinearLayout, b.trojanLinearLayout, b.wormLinearLayout, b.ransomewareLinearLayout,
            b.backdoorLinearLayout, b.riskwareLinearLayout, b.toolLinearLayout, b.spywareLinearLayout, b.hackingToolLinearLayout)
            .forEachIndexed { index, section -> section.setOnClickListener(ThreatDescriptionClickListener(this, b, index)) }

        // Timing starts only once the listeners are set, so setup time is not counted.
        viewStartTime = System.currentTimeMillis()
        AnalyticsUtils.trackEvent(
            eventName = "threat_description_view_shown",
            src = placement
        )
    }

    /**
     * The chosen text is shown with an up arrow, and every other text is hidden with a down arrow.
     * For example, passing the worm text shows only worm. A view whose id matches no pair hides
     * all ten descriptions.
     */
    fun showOnlySection(view: TextView) {
        if (sectionPairs.isNotEmpty()) {
            for (pair in sectionPairs) {
                if (pair.first.id == view.id) {
                    pair.first.visibility = View.VISIBLE
                    pair.second.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_up_24)
                } else {
                    pair.first.visibility = View.GONE
                    pair.second.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24)
                }
            }
        }
    }

}
