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
    private var placement = ""
    private var binding: ThreatDescriptionBinding? = null
    /**
     * Stays null if the dialog is dismissed before its view is created; the close event then
     * reports 0 seconds.
     */
    private var viewStartTime: Long? = null
    private var descriptionsReadCount: Int = 0
    /**
     * Each section's body text is paired with its arrow icon so the two can be toggled together.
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
        // toSeconds truncates: 65,900 ms open is reported as 65 seconds.
        if (viewStartTime != null) secondsSpentOnView = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - viewStartTime!!)
        AnalyticsUtils.trackEvent(
            event = "threat_description_view_closed",
            placement = placement,
            additionalData = mapOf(
                "time_spent_in_view" to secondsSpentOnView.toString(),
                "descriptions_read" to descriptionsReadCount.toString()
            )
        )
        // The close event is sent before the dialog is torn down by super.onDismiss.
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window -> CommonUtils.setWindowBackgroundColor(0, window) }
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionPairs.add(Pair(binding!!.facePrintText, binding!!.facePrintExpand))
        sectionPairs.add(Pair(binding!!.cloneText, binding!!.cloneExpand))
        sectionPairs.add(Pair(binding!!.promoterText, binding!!.promoterExpand))
        sectionPairs.add(Pair(binding!!.hijackedText, binding!!.hijackedExpand))
        sectionPairs.add(Pair(binding!!.directoryText, binding!!.directoryExpand))
        sectionPairs.add(Pair(binding!!.interceptorText, binding!!.interceptorExpand))
        sectionPairs.add(Pair(binding!!.stalkerText, binding!!.stalkerExpand))
        sectionPairs.add(Pair(binding!!.emailText, binding!!.emailExpand))
        sectionPairs.add(Pair(binding!!.streamText, binding!!.streamExpand))

        sectionPairs.add(Pair(binding!!.leakedText, binding!!.leakedExpand))

        binding!!.titleToolbar.setNavigationOnClickListener {
            // dismissAllowingStateLoss avoids an exception when the navigation click arrives after
            // state has been saved.
            dismissAllowingStateLoss()
        }
        binding!!.facePrint.setOnClickListener { showOnlySection(binding!!.facePrintText) }
        binding!!.clone.setOnClickListener { showOnlySection(binding!!.cloneText) }
        binding!!.promoter.setOnClickListener { showOnlySection(binding!!.promoterText) }
        binding!!.hijacked.setOnClickListener { showOnlySection(binding!!.hijackedText) }
        binding!!.directory.setOnClickListener { showOnlySection(binding!!.directoryText) }
        binding!!.interceptor.setOnClickListener { showOnlySection(binding!!.interceptorText) }
        binding!!.stalker.setOnClickListener { showOnlySection(binding!!.stalkerText) }
        binding!!.email.setOnClickListener { showOnlySection(binding!!.emailText) }
        binding!!.stream.setOnClickListener { showOnlySection(binding!!.streamText) }
        binding!!.leaked.setOnClickListener { showOnlySection(binding!!.leakedText) }

        // The timer starts after all listeners are wired, just before the shown event is sent.
        viewStartTime = System.currentTimeMillis()
        AnalyticsUtils.trackEvent(
            event = "threat_description_view_shown",
            placement = placement
        )
    }

    /**
     * This works like an accordion, with sections matched by view id. The chosen section opens
     * with an up arrow and every other one collapses with a down arrow. Clicking an open section
     * again keeps it open. With an empty list nothing changes.
     */
    private fun showOnlySection(view: TextView) {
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
