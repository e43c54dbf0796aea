/*
 * Shows a full-screen purchase prompt that pages between annual and monthly plan cards and logs
 * analytics events when the view is shown and when it is closed. onAttach gets the preferences and
 * a logger, onCreate reads the placement from the arguments, and onViewCreated wires the close
 * buttons, builds a fragment-scoped purchase view model and observes product details for both
 * product ids. Each details result goes to an IapPromptAlphaCallback built with this fragment.
 * bindPlans builds the card adapter from the prices map, and closeOrDismiss decides how the prompt
 * ends.
 */
package com.dravirio.home.shield.ui.fragments.iap

import app.ads.AdPlacement2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.billing.PurchaseViewModel
import app.billing.ViewModelFactory
import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.BillingRepository
import com.dravirio.home.DimenIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.IapPagerBinding
import iap.HorizontalSpaceDecoration
import iap.IapPromptAlphaCallback
import iapprompt.PageChangeListener
import iapprompt.PageTransformer
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import logging.Logger2
import ads.interstitial.ShieldPreferences
import app.adapter3.DelegatingAdapter

class IapPromptFragmentAlpha : ShieldWalkthroughComponentDialogFragment() {

    companion object {
        private val KEY_PLACEMENT = "placement"
        /**
         * This pair is turned into a one-entry map and merged with prices in every analytics
         * event.
         */
        val screenId = "layout_test" to "iap_prompt_fragment_alpha"
    }

    enum class PurchasePlan {
        PRO_MONTHLY,
        PRO_ANNUAL
    }

    /**
     * Non-null only from onCreateView to onDestroyView; every `!!` access relies on being inside
     * that window.
     */
    private var binding: IapPagerBinding? = null
    lateinit var shieldPref: ShieldPreferences
    private var appSettings: DelegatingAdapter? = null
    lateinit var makePurchaseViewModel: PurchaseViewModel
    var placement: String = ""
    /**
     * Read by bindPlans under "price_monthly" and "price_annual". As a fragment field it outlives
     * view re-creation, and the shown event at onViewCreated reports whatever it holds before that
     * view's observers are registered.
     */
    val prices = HashMap<String, String>()

    override fun getTheme(): Int = AppStyleIds.BlueBarLauncherTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Lazily create the shared preferences singleton
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        appSettings = Logger2.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString(KEY_PLACEMENT) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Back is consumed on ACTION_DOWN only and dismisses the dialog directly, not through
        // closeOrDismiss. Every other key or action returns false so default handling continues.
        setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (keyEvent?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<IapPagerBinding>(inflater, LayoutIds.fragment_iap_prompt_alpha, container, false)
        this.binding = binding
        binding.lifecycleOwner = this
        with(binding.iapTermsAndConditionButton) {
            // Without LinkMovementMethod the anchors in the HTML text below would render but not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = Html.fromHtml(
                "By proceeding, you accept Shield's " +
                        "<font color='#1C58B1'><a href=\"https://www.app.example/privacy-policy\">Privacy Policy</a> and" +
                        "\n<a href=\"https://www.app.example/privacy-policy\">Terms of usage</a> </font>.<br>" +
                        "Your Subscription renews unless canceled." +
                        "<br>You can cancel or make changes anytime."
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsUtils.trackEvent("iap_view_closed", placement, 8, mapOf(screenId) + prices)
        // The lazy listener is the same instance that was registered, so this removes exactly that
        // registration before the binding is dropped.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // onStart runs after the dialog exists, so its window can be resized here to fill the
            // screen.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            CommonUtils.setWindowBackgroundColor(0, it.window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.trackEvent("iap_view_shown", placement, 8, mapOf(screenId) + prices)
        CommonUtils.putBoolean(shieldPref.preferences, "iap_first_time_shown", true)

        // Both buttons share closeOrDismiss, so walkthrough placements are routed the same way
        // from either.
        binding!!.iapBasicCard.continueButton.setOnClickListener { v ->
            closeOrDismiss()
        }

        binding!!.closeCircle.setOnClickListener { v ->
            closeOrDismiss()
        }

        // The view model is scoped to this fragment, so it outlives view re-creation.
        makePurchaseViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
                    0
                )
            ).get(PurchaseViewModel::class.java)

        makePurchaseViewModel.getProductDetails("ad_free_monthly_25")
            .observe(viewLifecycleOwner) {
                Log.d("PurchaseState", "Purchase State" + "makeProductPrice " + it)
                IapPromptAlphaCallback(this, 1)(it) // the monthly price: its plan card
            }

        makePurchaseViewModel.observeProduct("ad_free_monthly_25")
            .observe(viewLifecycleOwner) {
                Log.d("PurchaseState", "Purchase State" + "ProductNew " + it)
            }

        makePurchaseViewModel.getProductDetails("ad_free_annual_25")
            .observe(viewLifecycleOwner) {
                Log.d("PurchaseState", "Purchase State" + "makeProductPrice " + it)
                IapPromptAlphaCallback(this, 7)(it) // the annual price: its plan card
            }

        makePurchaseViewModel.observeProduct("ad_free_annual_25")
            .observe(viewLifecycleOwner) {
                Log.d("PurchaseState", "Purchase State" + "ProductNew " + it)
            }

        binding!!.viewPager.apply {
            // Keeping one page offscreen lets the neighbouring plan card be laid out while it is
            // still partly visible.
            offscreenPageLimit = 1
            val margin = resources.getDimension(DimenIds.dp_20)
            val width: Float = resources.getDimension(DimenIds.dp_40)
            // The transformer receives the dp_40 and dp_20 dimensions added together, in pixels.
            setPageTransformer(PageTransformer(width + margin))
            addItemDecoration(HorizontalSpaceDecoration(context, DimenIds.dp_10))
            registerOnPageChangeCallback(pageChangeListener)
            adapter = adapter
        }
    }

    /**
     * The instance is created on first access in onViewCreated and reused for the unregister in
     * onDestroyView.
     */
    private val pageChangeListener by lazy {
        PageChangeListener(this)
    }

    fun closeOrDismiss() {
        if (placement == AdPlacement2.WALKTHROUGH.location) {
            notifyParentWalkthrough()
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun bindPlans() {
        // A price that has not arrived yet becomes an empty string. Annual is listed first, so it
        // is page 0, and each call replaces the pager's adapter.
        val monthly = prices["price_monthly"] ?: ""
        val annual = prices["price_annual"] ?: ""
        val adapter = IapCardAdapter(this, listOf(annual,
            monthly), IapPromptAlphaCallback(this, 5))

        binding!!.viewPager.adapter = adapter
    }

}
