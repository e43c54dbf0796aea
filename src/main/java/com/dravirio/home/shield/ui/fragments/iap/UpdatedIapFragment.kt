/*
 * Shows a full-screen subscription offer with a monthly and an annual plan, and closes it once
 * either product reports as purchased. onAttach gets the shared preferences and logger, onCreate
 * reads the placement argument, onCreateView inflates the binding, and onViewCreated wires the
 * PurchaseViewModel observers and the click and check listeners. Product-detail results go through
 * UpdatedIapCallback and may call back into updatePrices, which renders both prices and a
 * struck-through yearly figure. The prices map is sent with the shown and closed analytics events.
 * binding is non-null only between onCreateView and onDestroyView.
 */
package com.dravirio.home.shield.ui.fragments.iap

import app.ads.AdPlacement2
import app.billing.PurchaseViewModel
import app.billing.ViewModelFactory
import app.databinding.IapFragmentBinding
import logging.Logger2
import ads.interstitial.ShieldPreferences
import app.adapter3.DelegatingAdapter
import com.dravirio.home.AppStyleIds
import com.dravirio.home.BillingRepository
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.util.AnalyticsUtils
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import iap.UpdatedIapCallback
import iap.UpdatedIapCheckedListener
import iap.UpdatedIapClickListener

class UpdatedIapFragment : ShieldWalkthroughComponentDialogFragment() {
    companion object {
        @JvmField
        val ANALYTICS_SCREEN = Pair(
            "layout_test",
            "updated_iap_fragment"
        )
        /**
         * Used as the dialog key listener. The back key dismisses the dialog and is consumed by
         * returning true; any other key returns false so the dialog handles it normally.
         */
        fun handleKeyEvent(fragment: UpdatedIapFragment, keyCode: Int): Boolean {
            return if (keyCode == KeyEvent.KEYCODE_BACK){
                fragment.dismissAllowingStateLoss()
                true
            }
            else
                false
        }
    }

    /**
     * Read by updatePrices under the keys price_monthly and price_annual, and merged into both
     * analytics events.
     */
    val prices = HashMap<String, String>()
    lateinit var shieldPref : ShieldPreferences
    var binding: IapFragmentBinding? = null
    lateinit var makePurchaseViewModel: PurchaseViewModel
    lateinit var placement: String
    override fun getTheme(): Int = AppStyleIds.BlueBarLauncherTheme
    var annualPrice = ""
    var monthlyPrice = ""
    lateinit var dataStore: DelegatingAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Double-checked creation of the shared ShieldPreferences instance, so that concurrent
        // attaches build at most one. After this block the instance is non-null, which makes the
        // !! below hold.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        dataStore = Logger2.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty placement, which never equals the walkthrough
        // location in dismissSafely.
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, _ -> handleKeyEvent(this, keyCode) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other binding!! in this class relies on this assignment and on onDestroyView not
        // yet having run.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_updated_iap, container, false)
        binding!!.apply {
            lifecycleOwner = this@UpdatedIapFragment

            val movementMethod = LinkMovementMethod.getInstance()
            // The terms text has links, and the view needs LinkMovementMethod set for them to
            // respond to taps.
            iapTerms.movementMethod = movementMethod
            val text = "By proceeding, you accept Shield's <font color='#1C58B1'><a href=\"https://www.home-app.example/privacy-policy\">Privacy Policy</a> and\n" +
                    "<a href=\"https://www.home-app.example/privacy-policy\">Terms of usage</a> </font>. Your Subscription renews unless canceled."
            val contentSpanned = Html.fromHtml(text)
            iapTerms.text = contentSpanned
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The event properties are the screen pair plus whatever prices holds when the view
        // closes.
        AnalyticsUtils.trackEventWithOptions(
            eventName = "iap_view_closed",
            placement = placement,
            eventProperties = mapOf(ANALYTICS_SCREEN) + prices
        )
        // The binding is unbound and dropped here, so updatePrices or any listener that runs after
        // this point would throw on binding!!.
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is stretched to full screen with a transparent background, so the layout
            // draws its own backdrop.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.trackEventWithOptions(
            eventName = "iap_view_shown",
            placement = placement,
            eventProperties = mapOf(ANALYTICS_SCREEN) + prices
        )
        // Records that the offer has been shown at least once. apply() writes asynchronously.
        val editor = shieldPref.preferences.edit()
        editor.putBoolean("iap_first_time_shown", true)
        editor.apply()

        // The view model is scoped to this fragment and built from the app's billing manager, so
        // both plans share a single billing repository.
        makePurchaseViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    (LauncherApp.instance.applicationContext as LauncherApp)
                        .getBillingManager().wrapped as BillingRepository, 0)
            )[PurchaseViewModel::class.java]
        // Observers use viewLifecycleOwner so they stop with the view, before binding is cleared.
        binding!!.mbShieldProUpgrade.setOnClickListener(UpdatedIapClickListener(this, 1))

        //MONTHLY SUBSCRIPTION OBSERVERS
        makePurchaseViewModel.getProductDetails("ad_free_monthly_25")
            .observe(viewLifecycleOwner) { UpdatedIapCallback(this, 3)(it) }
        makePurchaseViewModel.observeProduct("ad_free_monthly_25")
            .observe(viewLifecycleOwner) { purchased ->
                if (purchased == true)
                    dismissSafely()
            }

        //ANNUAL SUBSCRIPTION OBSERVERS
        makePurchaseViewModel.getProductDetails("ad_free_annual_25")
            .observe(viewLifecycleOwner) { UpdatedIapCallback(this, 8)(it) }
        makePurchaseViewModel.observeProduct("ad_free_annual_25")
            .observe(viewLifecycleOwner) { purchased ->
                if (purchased == true)
                    dismissSafely()
            }

        // The monthly option is checked before the checked-change listeners are attached, so this
        // default choice fires neither of them.
        binding!!.rbMonthly.isChecked = true

        binding!!.ivClose.setOnClickListener(UpdatedIapClickListener(this, 0))
        binding!!.exitButton.setOnClickListener {
            (activity as AppCompatActivity).finishAffinity()
        }
        // Checking one option unchecks the other; tapping a plan's card checks its option.
        binding!!.rbYearly.setOnCheckedChangeListener(UpdatedIapCheckedListener(this, 1))
        binding!!.rbMonthly.setOnCheckedChangeListener(UpdatedIapCheckedListener(this, 0))
        binding!!.cvMonthly.setOnClickListener(UpdatedIapClickListener(this, 2))
        binding!!.cvYearly.setOnClickListener(UpdatedIapClickListener(this, 3))
    }

    fun dismissSafely(){
        // Inside the walkthrough, the parent walkthrough is notified instead of the dialog being
        // dismissed directly.
        if (placement == AdPlacement2.WALKTHROUGH.location)
            notifyParentWalkthrough()
        else
            dismissAllowingStateLoss()
    }

    /**
     * Must run while the view exists. A missing price key shows as an empty string in its label.
     */
    fun updatePrices() {
        val priceMonthText = prices["price_monthly"]?: ""
        val priceYearText = prices["price_annual"] ?: ""

        annualPrice = priceYearText
        monthlyPrice = priceMonthText

        var crossedOutPrice = "Error: An unexpected error occurred"
        try {
            val priceMonthRegex = Regex("[^0-9.]")
            // Only digits and dots are kept, so "$4.99" becomes "4.99". Text with no digits
            // becomes empty and fails the parse below.
            val priceMonthNumber = priceMonthText.replace(priceMonthRegex, "")

            val monthlyValue = priceMonthNumber.toDoubleOrNull() ?: throw NumberFormatException("Invalid number format")
            // The monthly price plus one cent, times twelve, gives the undiscounted yearly figure.
            // For example, (4.99 + 0.01) * 12 = 60.00.
            val yearlyPriceMath = (monthlyValue + 0.01) * 12

            val currencyRegex = Regex("[\$\u00a3\u20ac\u00a5\u20b9\u20a9\u20bd\u20bfRMCHF|CAD|AUD|R\$|S\$|NZ\$|\u0e3f|z\u0142|MX\$|\u20ba|\u20aa|kr|R]+")
            // Takes the first run of characters from the class as the currency prefix. If none is
            // found, the number is shown without one.
            val currency = currencyRegex.find(priceMonthText)?.value

            // With "$4.99" this gives "$60.00/year". The decimal separator follows the default
            // locale.
            crossedOutPrice = String.format((currency ?: "") + "%.2f/year", yearlyPriceMath)
        } catch (e: NumberFormatException) {
            // A price with no parsable number, including an empty or missing one, shows this text
            // inside the strike tag instead.
            crossedOutPrice = "Error: Invalid price format"
        } catch (e: Exception) {
            // any other failure keeps the generic error text
        }

        // The HTML strike tag renders the computed yearly figure crossed out after Html.fromHtml.
        val cancelledPrice = "<strike>$crossedOutPrice</strike>"

        binding!!.tvMonthlyPrice.text = getString(StringResourceIds.upgrade_price_month, priceMonthText)
        binding!!.tvYearlyPrice.text = getString(StringResourceIds.upgrade_price_year, priceYearText)

        val contentSpanned = Html.fromHtml(cancelledPrice)
        binding!!.textView4.text = contentSpanned
    }

}
