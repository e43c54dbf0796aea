/*
 * Shows a centered, cancelable dialog that explains one Wi-Fi check result, chosen by a "source"
 * string. The create factory stores that string in the arguments bundle, and onCreate reads it
 * back. onCreateView then inflates the layout and fills the title and description by matching the
 * string, while onViewCreated logs a "shown" event and starts a timer that logs a "closed" event
 * and dismisses the dialog. The binding is valid only between onCreateView and onDestroyView, and
 * the window styling waits for onStart, when the dialog window exists.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.WifiResultInfoBinding as FragmentWifiResultInfoBinding
import com.dravirio.home.AppStyleIds
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils as Utils
import kotlinx.coroutines.delay

class WifiResultInfoFragment : DialogFragment() {

    private var _binding: FragmentWifiResultInfoBinding? = null
    /**
     * Non-null accessor for the binding, which throws if it is used before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * An empty or unknown value matches no branch in onCreateView, so the layout keeps its own
     * default text.
     */
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is read from the arguments rather than passed to a constructor, so it survives
        // when the system recreates the fragment.
        source = arguments?.getString("source") ?: ""
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(AppStyleIds.WalkthroughInfoDialogAnimation)
            setBackgroundDrawableResource(ColorResIds.transparent)
            setGravity(Gravity.CENTER)
            // WRAP_CONTENT in both directions makes the dialog only as large as its inflated
            // content.
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment places the returned root view in the
        // dialog itself.
        _binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_wifi_result_info, container, false)
        // A cancelable dialog can be closed with the back key before the timer runs out.
        dialog?.setCancelable(true)

        // For example, create("arp_spoofing_detailed_info") gives the title "ARP Spoofing" and its
        // short description; the match must be exact, including case.
        when (source) {
            "dns_spoofing_detailed_info" -> {
                binding.titleText.text = "DNS Spoofing"
                binding.descriptionText.text = "Domain Name Server (DNS) spoofing (a.k.a. DNS cache poisoning) is an attack in which altered DNS records are used to redirect online traffic to a fraudulent website that resembles its intended destination. Once there, users are prompted to login into (what they believe to be) their account, giving the perpetrator the opportunity to steal their access credentials and other types of sensitive information. Furthermore, the malicious website is often used to install worms or viruses on a user’s computer, giving the perpetrator long-term access to it and the data it stores."
            }
            "arp_spoofing_detailed_info" -> {
                binding.titleText.text = "ARP Spoofing"
                binding.descriptionText.text = "An ARP spoofing, also known as ARP poisoning, is a Man in the Middle (MitM) attack that allows attackers to intercept communication between network devices."
            }
            "ssl_splitting_detailed_info" -> {
                binding.titleText.text = "SSL Splitting"
                binding.descriptionText.text = "SSL splitting is a new technique for guaranteeing the integrity of data served from proxies without requiring changes to Web clients. Instead of relaying an insecure HTTP connection, an SSL splitting proxy simulates a normal Secure Sockets Layer (SSL) connection with the client by merging authentication records from the server with data records from a cache. This technique reduces the bandwidth load on the server, while allowing an unmodified Web browser to verify that the data served from proxies is endorsed by the originating server."
            }
            "ssl_stripping_detailed_info" -> {
                binding.titleText.text = "SSL Stripping"
                binding.descriptionText.text = "SSL stripping attacks (also known as SSL downgrade or HTTP downgrade attacks) are a type of cyber attack in which hackers downgrade a web connection from the more secure HTTPS to the less secure HTTP. This makes all communications unencrypted and sets the stage for a man-in-the-middle attack, in which the hacker sits in the middle of a conversation listening or intercepting information."
            }
            "wifi_auth_detailed_info" -> {
                binding.titleText.text = "WIFI Auth"
                binding.descriptionText.text = "Authentication is the first step in network attachment. Authentication requires a mobile device to establish its identity with an Access Point or broadband wireless router. No data encryption or security is available at this stage."
            }
            else -> {
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source string is passed with the event, so each explanation can be counted
        // separately.
        Utils.trackEvent("wifi_result_explanation_info_shown", source)
        // Closes the dialog on its own after 15 seconds
        lifecycleScope.launchWhenCreated {
            delay(15000)
            Utils.trackEvent("wifi_result_explanation_info_closed", source)
            // This call does not throw if the fragment's state has already been saved when the
            // timer fires, for example when the app is in the background.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released before the reference is cleared, so the view hierarchy is not
        // held after the view is gone.
        binding.unbind()
        _binding = null
    }

    companion object {
        /**
         * This is the way to build the dialog with its source string, because the arguments bundle
         * is the only place onCreate looks for it.
         */
        fun create(source: String): WifiResultInfoFragment {
            val fragment = WifiResultInfoFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

}
