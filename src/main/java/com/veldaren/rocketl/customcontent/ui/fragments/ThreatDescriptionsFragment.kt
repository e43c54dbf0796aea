/*
 * Shows a full-screen dialog with an accordion of ten threat descriptions, where tapping a header
 * row opens its description and closes all the others, and reports analytics events tagged with
 * the placement it was created for. The factory stores the placement in the arguments, and
 * onCreate reads it back. onViewCreated builds the list of text-and-arrow pairs, attaches the
 * click listeners and starts a timer. Each header listener updates a shared counter and delegates
 * the closing of the other rows to collapseOtherDescriptions. onDismiss turns the timer and
 * counter into a closing event.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.applock.launcher.R
import com.veldaren.rocketl.databinding.FragmentThreatDescriptionsBinding
import com.veldaren.rocketl.util.Utils
import java.util.concurrent.TimeUnit

class ThreatDescriptionsFragment: DialogFragment() {

    /**
     * Read from the arguments in onCreate and attached to every tracked event, so it is set before
     * any listener or onDismiss can run. It falls back to an empty string when the argument is
     * absent.
     */
    private lateinit var placement: String
    private var _binding: FragmentThreatDescriptionsBinding? = null
    /**
     * Counts expansions only, not collapses. Opening the same description twice adds two.
     */
    private var amountOfDescriptionsClickedOnThisView = 0
    /**
     * Stays null until onViewCreated. onDismiss reports 0 seconds in that case instead of failing.
     */
    private var viewTimerStarted: Long? = null

    /**
     * Throws if read before onCreateView or after onDestroyView. The click listeners only fire
     * while the view exists, so their reads fall inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Pairs each description text view with the arrow image in its header. It is filled in
     * setThreatClickListeners and walked by collapseOtherDescriptions to keep exactly one row
     * open.
     */
    private val listOfImageViewsByTextView = mutableListOf<Pair<TextView, ImageView>>()

    companion object {
        // Passing the placement through arguments rather than a constructor lets the framework
        // restore it when it recreates the fragment.
        fun create(placement: String): ThreatDescriptionsFragment {
            val fragment = ThreatDescriptionsFragment()
            fragment.arguments = Bundle().apply {
                putString("placement", placement)
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_threat_descriptions, container, false
        )
        // Ties the binding's observers to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because it reads views through binding.
        setThreatClickListeners()
        // Starts the open-time measurement that onDismiss closes.
        viewTimerStarted = System.currentTimeMillis()

        Utils.trackEvent("threat_description_view_shown", placement)
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default dialog frame with a transparent background so only the layout's own
        // drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stretches the dialog window to the whole screen. This is done in onStart because the
        // dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the binding does not outlive them, and the null makes later
        // binding reads fail fast.
        binding.unbind()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {

        // toSeconds truncates, so 95,400 ms open gives 95, and anything under one second gives 0.
        val timeTakenToClosedView = if (viewTimerStarted != null)
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - viewTimerStarted!!)
        else 0
        // Sends the elapsed seconds and the expansion count as strings, before super.onDismiss
        // finishes closing the dialog.
        Utils.trackEvent("threat_description_view_closed", placement, mapOf(
            Pair("time_spent_in_view", timeTakenToClosedView.toString()),
            Pair("descriptions_read", amountOfDescriptionsClickedOnThisView.toString())
        ))

        super.onDismiss(dialog)
    }

    /**
     * Every header row follows the same pattern. A tap always sends a click event naming the
     * threat. If the description is hidden, the tap increments the counter, shows the description
     * and closes the rest through collapseOtherDescriptions. If it is shown, the tap hides only
     * that one and resets its arrow to down.
     */
    private fun setThreatClickListeners() {
        listOfImageViewsByTextView.apply {
            add(binding.trojanDescriptionTextview to binding.trojanImageview)
            add(binding.wormDescriptionTextview to binding.wormImageview)
            add(binding.ransomewareDescriptionTextview to binding.ransomwareImageview)
            add(binding.backdoorDescriptionTextview to binding.backdoorImageview)
            add(binding.riskwareDescriptionTextview to binding.riskwareImageview)
            add(binding.toolDescriptionTextview to binding.toolImageview)
            add(binding.spywareDescriptionTextview to binding.spywareImageview)
            add(binding.hackingToolDescriptionTextview to binding.hackingToolImageview)
            add(binding.paywareDescriptionTextview to binding.paywareImageview)
            add(binding.adwareDescriptionTextview to binding.adwareImageview)
        }


        // The toolbar's navigation icon is the close control: it logs its own event and then
        // dismisses, which also triggers the closing event in onDismiss.
        binding.threatToolbar.setNavigationOnClickListener {
            Utils.trackEvent("threat_description_close_clicked", placement)
            dismiss()
        }

        // Trojan row.
        binding.trojanLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "trojan"))
            )
            when (binding.trojanDescriptionTextview.visibility) {
                // INVISIBLE is treated the same as GONE, so any description not fully shown counts
                // as closed.
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.trojanDescriptionTextview.visibility = View.VISIBLE
                    // Besides closing the others, this call also flips this row's arrow to up.
                    collapseOtherDescriptions(binding.trojanDescriptionTextview)

                }

                View.VISIBLE -> {
                    // Collapsing touches only this row, leaving the others as they are, which are
                    // already closed because of the one-open rule.
                    binding.trojanDescriptionTextview.visibility = View.GONE
                    binding.trojanImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Worm row, same pattern as trojan.
        binding.wormLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "worm"))
            )
            when (binding.wormDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.wormDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.wormDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.wormDescriptionTextview.visibility = View.GONE
                    binding.wormImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Ransomware row. The event label is "ransomware" even though the binding fields differ in
        // spelling.
        binding.ransomewareLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "ransomware"))
            )
            when (binding.ransomewareDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.ransomewareDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.ransomewareDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.ransomewareDescriptionTextview.visibility = View.GONE
                    binding.ransomwareImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Backdoor row, same pattern.
        binding.backdoorLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "backdoor"))
            )
            when (binding.backdoorDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.backdoorDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.backdoorDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.backdoorDescriptionTextview.visibility = View.GONE
                    binding.backdoorImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Riskware row, same pattern.
        binding.riskwareLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "riskware"))
            )
            when (binding.riskwareDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.riskwareDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.riskwareDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.riskwareDescriptionTextview.visibility = View.GONE
                    binding.riskwareImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Tool row, same pattern.
        binding.toolLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "tool"))
            )
            when (binding.toolDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.toolDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.toolDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.toolDescriptionTextview.visibility = View.GONE
                    binding.toolImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Spyware row, same pattern.
        binding.spywareLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "spyware"))
            )
            when (binding.spywareDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.spywareDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.spywareDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.spywareDescriptionTextview.visibility = View.GONE
                    binding.spywareImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Hacking-tool row. Its event label uses an underscore.
        binding.hackingToolLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "hacking_tool"))
            )
            when (binding.hackingToolDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.hackingToolDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.hackingToolDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.hackingToolDescriptionTextview.visibility = View.GONE
                    binding.hackingToolImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Payware row, same pattern.
        binding.paywareLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "payware"))
            )
            when (binding.paywareDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.paywareDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.paywareDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.paywareDescriptionTextview.visibility = View.GONE
                    binding.paywareImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

        // Adware row, the last of the ten entries in listOfImageViewsByTextView.
        binding.adwareLinearLayout.setOnClickListener {
            Utils.trackEvent(
                "threat_description_clicked",
                placement,
                mapOf(Pair("description_selected", "adware"))
            )
            when (binding.adwareDescriptionTextview.visibility) {
                View.GONE, View.INVISIBLE -> {
                    amountOfDescriptionsClickedOnThisView++
                    binding.adwareDescriptionTextview.visibility = View.VISIBLE
                    collapseOtherDescriptions(binding.adwareDescriptionTextview)
                }

                View.VISIBLE -> {
                    binding.adwareDescriptionTextview.visibility = View.GONE
                    binding.adwareImageview.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

                }
            }
        }

    }

    /**
     * Enforces the one-open rule by comparing view ids against the row that was tapped. For
     * example, tapping worm while trojan is open leaves worm visible with an up arrow, and sets
     * trojan and the other eight to GONE with down arrows. With an empty list, nothing changes:
     * the caller has already shown the tapped text, but its arrow stays down.
     */
    private fun collapseOtherDescriptions(itemToKeepOpen: TextView) {
        if(listOfImageViewsByTextView.isNotEmpty()) {
            listOfImageViewsByTextView.forEach {
                // Matching is by id, not by reference, so each description view needs a distinct
                // id in the layout.
                if(it.first.id == itemToKeepOpen.id) {
                    it.first.visibility = View.VISIBLE
                    it.second.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                } else {
                    it.first.visibility = View.GONE
                    it.second.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
        }
    }

}
