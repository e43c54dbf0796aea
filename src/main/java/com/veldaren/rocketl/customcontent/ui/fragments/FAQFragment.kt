/*
 * Shows the full-screen FAQ list, either as a dialog or inside FAQActivity. Each question row logs
 * an analytics event and opens DetailFAQFragment with fixed question and answer text, while the
 * subscription row opens an external subscriptions page. A PremiumStatusViewModel, built from the
 * IAP repository, feeds a LiveData that toggles the subscription row and its divider. Navigation
 * closes the host activity when the fragment lives in FAQActivity and dismisses the dialog
 * otherwise.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.applock.launcher.R
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.customcontent.ui.activities.FAQActivity
import com.veldaren.rocketl.databinding.FragmentFaqBinding
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.util.Utils

class FAQFragment : DialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; the listeners and the observer touch it
     * only while the view exists.
     */
    private var _binding: FragmentFaqBinding? = null
    private val binding get() = _binding!!
    private lateinit var premiumStatusViewModel: PremiumStatusViewModel

    companion object {
        fun create(): FAQFragment {
            return FAQFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // MATCH_PARENT on both axes and a transparent background make the dialog fill the
            // screen and show only the layout's own drawing.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false)
        binding.lifecycleOwner = this
        // The repository is read from LauncherApp's iapManager and passed with a context to the
        // factory, because the view model needs constructor arguments.
        val trivialDriveRepository = LauncherApp.iapManager
            .trivialDriveRepository
        // The application context is used, not the activity, so the view model does not keep a
        // destroyed activity alive.
        val localContext = requireActivity().applicationContext
        val homeViewModelFactory = PremiumStatusViewModel.PremiumStatusViewModelFactory(trivialDriveRepository, localContext)
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        premiumStatusViewModel = ViewModelProvider(this, homeViewModelFactory).get(PremiumStatusViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never touches a nulled binding. Example: isSubscribed true shows both the
        // unsubscribe row and its divider, while false hides both with GONE and collapses their
        // space.
        premiumStatusViewModel.isPremiumLiveData().observe(viewLifecycleOwner, { isSubscribed: Boolean ->
            binding.shieldFaqSubscribeQ.visibility =
                if (isSubscribed) View.VISIBLE else View.GONE
            binding.unsubDivider.visibility = if (!isSubscribed) View.GONE else View.VISIBLE
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host decides the analytics source: inside FAQActivity it is apps_drawer, anywhere
        // else it is menu.
        if (activity is FAQActivity) {
            Utils.trackEvent("faq_view_opened", "apps_drawer")
        } else {
            Utils.trackEvent("faq_view_opened", "menu")
        }
        // In FAQActivity the list is the activity's content, so finishing the activity closes it;
        // as a dialog, only the dialog is dismissed, allowing state loss.
        binding.shieldFaqTitle.setNavigationOnClickListener {
            if (activity is FAQActivity) {
                activity?.finish()
            } else {
                dismissAllowingStateLoss()
            }
        }
        binding.shieldFaqDefaultQ.setOnClickListener {
            Utils.trackEvent("faq_default_q_clicked")

            // Each question row follows this pattern: log a distinct event, build a detail dialog
            // with literal text, and show it on the activity's fragment manager under the shared
            // tag detailFaqDialog.
            val detailFaqFragment = DetailFAQFragment.create(
                "How do I set Shield as my default launcher?",
                "1. Tap the home button\n2. Select Shield Launcher\n3. Tap 'Always'"
            )
            // The cast assumes the context is an AppCompatActivity; any other host throws
            // ClassCastException when the row is tapped.
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqLockQ.setOnClickListener {
            Utils.trackEvent("faq_lock_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "How do I lock apps?",
                "To lock your apps and protect your privacy, simply:\n1. Swipe right from the home screen\n2. Tap the 'AppLock' tab on the bottom of the screen\n3. Enter your PIN (or create one if you have not already)\n4. Select the app(s) you'd like to lock by tapping the lock icon along the right side of your app list. This icon will turn green once you have successfully locked an app."
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqHideQ.setOnClickListener {
            Utils.trackEvent("faq_hide_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "How do I hide apps?",
                "To protect your privacy by keeping your apps hidden, simply:\n1. Swipe right from the home screen\n2. Tap the 'Hide Apps' tab on the bottom of the screen\n3. Enter your PIN (or create one if you have not already)\n4. Select the app(s) you'd like to hide by tapping the eye icon along the right side of your app list. This icon will turn green once you have successfully hidden an app."
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqPinResetQ.setOnClickListener {
            Utils.trackEvent("faq_reset_pin_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "How do I reset my PIN?",
                "To reset your PIN, swipe right from the home screen and tap the Settings menu in the top left corner of the screen. Select Security Settings - Reset Master Password and follow the steps."
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqSubscribeQ.setOnClickListener {
            Utils.trackEvent("faq_unsub_q_clicked")
            // ACTION_VIEW on a web URI lets the system pick an app to open the subscriptions page;
            // startActivity throws ActivityNotFoundException if no app can handle it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
        }
        binding.shieldFaqLauncherQ.setOnClickListener {
            Utils.trackEvent("faq_homescreen_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "Why Does My Home Screen Look Different?",
                "Shield Launcher replaces your existing home screen with an uncluttered, private experience that allows you to lock and hide apps on your phone that store personal and financial information."
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqUndefaultQ.setOnClickListener {
            Utils.trackEvent("faq_undefault_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "How Do I Go Back To My Default Home Screen?",
                "To return to your default home screen, go to Settings - System - Apps. Select Shield Launcher, tap 'Home Screen', and change back to your preferred Home Screen experience!"
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
        binding.shieldFaqUninstallQ.setOnClickListener {
            Utils.trackEvent("faq_uninstall_q_clicked")
            val detailFaqFragment = DetailFAQFragment.create(
                "How do I uninstall?",
                "To uninstall Shield Launcher, navigate to your phone’s settings by going to Settings - System Settings - Apps. Select Shield Launcher, tap 'Home Screen', and deselect Shield Launcher. With that done, return to the Shield Launcher settings screen, and tap ‘Uninstall’."
            )
            detailFaqFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "detailFaqDialog"
            )
        }
    }

    /**
     * Unbinding and then nulling releases the view hierarchy; the view model and its observer are
     * cleaned up through their lifecycle owners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }
}
