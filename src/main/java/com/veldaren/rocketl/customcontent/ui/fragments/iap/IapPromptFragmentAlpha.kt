/*
 * Shows a full-screen purchase prompt dialog that offers annual and monthly subscription cards in
 * a ViewPager2, plus a free option to continue. The placement argument is read in onCreate. It
 * tags every analytics event, and close() uses it to decide whether finishing advances a
 * walkthrough step or dismisses the dialog. onViewCreated wires the click listeners, builds a
 * MakePurchaseViewModel from the app's shared repository and observes billing messages and per-SKU
 * LiveData. The SKU observers fill debugMap, which is merged into every analytics event sent
 * afterwards.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.iap

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applock.launcher.R
import com.google.android.material.button.MaterialButton
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.veldaren.rocketl.databinding.FragmentIapPromptAlphaBinding
import com.veldaren.rocketl.iap.MakePurchaseViewModel
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.veldaren.rocketl.util.Utils
import timber.log.Timber

class IapPromptFragmentAlpha : ShieldWalkthroughComponentDialogFragment() {

    /**
     * Both preference managers are assigned in onAttach, so they can be used from onCreate onward
     * but not before the fragment is attached.
     */
    private lateinit var shieldPref: ShieldPreferenceManager
    private lateinit var mainPref: SharedPreferenceManager

    private lateinit var makePurchaseViewModel: MakePurchaseViewModel

    /**
     * _binding is non-null only between onCreateView and onDestroyView, and the binding getter
     * throws if it is read outside that window.
     */
    private var _binding: FragmentIapPromptAlphaBinding? = null
    private val binding get() = _binding!!

    /**
     * This is compared in close() against the walkthrough location, so its value decides how the
     * prompt closes.
     */
    var placement: String = ""
    /**
     * The observers write into this map under fixed keys, so each new emission replaces the
     * earlier value for that key instead of adding an entry.
     */
    var debugMap = HashMap<String, String>()

    companion object {

        // A Pair that mapOf(layoutName) turns into a one-entry map, which is added to every
        // tracked event to identify this layout.
        val layoutName = "layout_test" to "iap_prompt_fragment_alpha"

        // The placement goes into the arguments Bundle, which survives fragment re-creation;
        // onCreate copies it back into the property.
        fun create(placement: String) = IapPromptFragmentAlpha().apply {
            arguments = Bundle().apply {
                putString("placement", placement)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shieldPref = ShieldPreferenceManager.getInstance(context)
        mainPref = SharedPreferenceManager.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_iap_prompt_alpha,
            container,
            false
        )

        binding.apply {
            // Setting a lifecycle owner lets LiveData expressions in the data-bound layout observe
            // and refresh.
            lifecycleOwner = this@IapPromptFragmentAlpha
            iapTerms.apply {
                // Without LinkMovementMethod the anchor tags in the HTML text would render but
                // would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = Html.fromHtml(
                    "By proceeding, you accept Shield's <font color='#1C58B1'><a href=\"https://www.app-vendor.example/privacy-policy\">Privacy Policy</a> and\n" +
                            "<a href=\"https://www.app-vendor.example/privacy-policy\">Terms of usage</a> </font>. Your Subscription renews unless canceled."
                )
            }

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation. debugMap may still be empty here because the SKU observers
        // are registered further down.
        Utils.trackEvent("iap_view_shown", placement, mapOf(layoutName) + debugMap)
        shieldPref.setIapFirstTimeShown(true)

        binding.apply {
            iapBasicCard.mbShieldBasicContinue.setOnClickListener {
                Utils.trackEvent("iap_basic_free_continue_clicked", placement, mapOf(layoutName) + debugMap)
                close()
            }
            closeCircle.setOnClickListener {
                Utils.trackEvent("iap_close_circle_clicked", placement, mapOf(layoutName) + debugMap)
                close()
            }
        }

        //initViewModels
        val trivialDriveRepository = LauncherApp.iapManager.trivialDriveRepository

        val makePurchaseViewModelFactory = MakePurchaseViewModel.MakePurchaseViewModelFactory(trivialDriveRepository)
        makePurchaseViewModel = ViewModelProvider(
            this,
            makePurchaseViewModelFactory
        )[MakePurchaseViewModel::class.java]

        // The observers are bound to viewLifecycleOwner, so they stop after onDestroyView and
        // never call close() once the binding has been cleared.
        makePurchaseViewModel.billingFlowInProcess.observe(viewLifecycleOwner) { billingFlow ->
            Timber.d("Billing in Process: $billingFlow")
        }
        makePurchaseViewModel.messages.observe(viewLifecycleOwner) { message ->
            Timber.d("Billing message: $message")
            // Only the two SKU ids count as success: the message "ad_free_annual" sets premium to
            // true and closes the prompt. Any other message sets premium to false.
            when (message) {
                "ad_free_monthly",
                "ad_free_annual" -> {
                    mainPref.setPremium(true)
                    close()
                }
                else -> {
                    mainPref.setPremium(false)
                }
            }
        }

        // These must run after makePurchaseViewModel is assigned, because both read it and
        // lateinit would throw otherwise.
        initMonthlySku()
        initAnnualSku()

        //setup cards
        val iapCardAdapter = IapCardAdapter { event ->
            when (event) {
                ClickEvent.PRO_MONTHLY -> {
                    Utils.trackEvent("iap_montly_sku_clicked", placement, mapOf(layoutName) + debugMap)
                    makePurchase("ad_free_monthly")
                }
                ClickEvent.PRO_ANNUAL -> {
                    Utils.trackEvent("iap_annual_sku_clicked", placement, mapOf(layoutName) + debugMap)
                    makePurchase("ad_free_annual")
                }
            }
        }
        binding.viewPager.apply {
            // Keeping one page off screen keeps the neighbouring card laid out, so its translated
            // edge can show next to the current card.
            offscreenPageLimit = 1

            //padding of visible card areas!
            val offsetDp = resources.getDimension(R.dimen.dp_20) + resources.getDimension(R.dimen.dp_40)
            // getDimension returns pixels. For example, with a density of 2 the offset is 120px:
            // the page at position 1 moves 120px left into view, while the current page at
            // position 0 is not moved.
            setPageTransformer { page: View, position: Float ->
                page.translationX = -offsetDp * position
            }

            // setting up margins between pages
            addItemDecoration(HorizontalMarginItemDecoration(context, R.dimen.dp_10))
            // The lazy property yields the same instance here and in onDestroyView, which
            // unregistering needs in order to match.
            registerOnPageChangeCallback(onPageChangeCallback)
            adapter = iapCardAdapter
        }
    }

    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 is the annual card and position 1 the monthly card, following the
                // adapter's order.
                Utils.trackEvent("iap_sub_card_swiped", placement, mapOf(layoutName) + debugMap + ("iap_card_pos" to position.toString()))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The unregister call reads binding, so it must come before _binding is set to null.
        Utils.trackEvent("iap_view_closed", placement, mapOf(layoutName) + debugMap)
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. If dialog is null, the window setup is skipped. The full-size
        // window with a transparent background lets the layout draw its own backdrop edge to edge.
        dialog?.let {
            it.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initMonthlySku() {
        // getSkuDetails is called separately for price and for description. The values are
        // recorded only into debugMap for analytics; the cards use fixed price strings.
        makePurchaseViewModel.getSkuDetails("ad_free_monthly").price.observe(viewLifecycleOwner) {
            debugMap["price_monthly"] = it.toString()
        }
        makePurchaseViewModel.getSkuDetails("ad_free_monthly").description.observe(viewLifecycleOwner) {
            debugMap["desc_monthly"] = it.toString()
        }
        canBuySku("ad_free_monthly").observe(viewLifecycleOwner) {
            debugMap["can_buy_monthly"] = it.toString()
        }
        isPurchased("ad_free_monthly").observe(viewLifecycleOwner) {
            Timber.d("IAP -> is monthly purchased $it")
            debugMap["is_monthly_purchased"] = it.toString()
        }
    }

    private fun initAnnualSku() {
        makePurchaseViewModel.getSkuDetails("ad_free_annual").price.observe(viewLifecycleOwner) {
            debugMap["price_annual"] = it.toString()
        }
        makePurchaseViewModel.getSkuDetails("ad_free_annual").description.observe(viewLifecycleOwner) {
            debugMap["desc_annual"] = it.toString()
        }
        canBuySku("ad_free_annual").observe(viewLifecycleOwner) {
            debugMap["can_buy_annual"] = it.toString()
        }
        isPurchased("ad_free_annual").observe(viewLifecycleOwner) {
            Timber.d("IAP -> is annual purchased $it")
            debugMap["is_annual_purchased"] = it.toString()
        }
    }

    private fun close() {
        // In the walkthrough, notifyOnStepFinished hands control back to the step flow. Elsewhere,
        // dismissAllowingStateLoss lets a billing callback close the dialog even after state has
        // been saved.
        if (placement == Placement.WALKTHROUGH.location) {
            notifyOnStepFinished()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun makePurchase(sku: String) {
        // buySku needs the Activity to launch billing, so a click while the fragment is detached
        // does nothing.
        activity?.let {
            makePurchaseViewModel.buySku(it, sku)
        }
    }

    private fun canBuySku(sku: String): LiveData<Boolean?> {
        return makePurchaseViewModel.canBuySku(sku)
    }

    private fun isPurchased(sku: String): LiveData<Boolean?> {
        return makePurchaseViewModel.isPurchased(sku)
    }

    /**
     * util class for page margins
     */
    private inner class HorizontalMarginItemDecoration(
        context: Context,
        @DimenRes horizontalMarginInDp: Int
    ) :
        RecyclerView.ItemDecoration() {

        /**
         * The dimension resource is converted to pixels and truncated to an Int.
         */
        private val horizontalMarginInPx: Int =
            context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Both sides get the margin, so two adjacent cards end up separated by twice this
            // value.
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }


    /**
     * Card click events go through onResolveClick, so the fragment decides which SKU to buy and
     * what to track.
     */
    private inner class IapCardAdapter(val onResolveClick: (ClickEvent) -> Unit) :
        RecyclerView.Adapter<IapCardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IapCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.iap_pro_card, parent, false)
            )

        override fun onBindViewHolder(holder: IapCardViewHolder, position: Int) {
            // The holder keeps no view references, so the views are looked up again on every bind.
            val cdv = holder.itemView.findViewById<CardView>(R.id.cdv_shield_pro)
            val title = holder.itemView.findViewById<TextView>(R.id.tv_shield_pro_title)
            val mbUpgrade =
                holder.itemView.findViewById<MaterialButton>(R.id.mb_shield_pro_upgrade)
            // Only positions 0 and 1 occur because getItemCount is 2; the price text is filled
            // from fixed strings, not from SKU details.
            when (position) {
                0 -> {
                    title.text = getString(R.string.annual_shield_iap_title)
                    mbUpgrade.text = getString(R.string.upgrade_price, "29.99")

                    mbUpgrade.setOnClickListener {
                       onResolveClick(ClickEvent.PRO_ANNUAL)
                    }
                }
                1 -> {
                    title.text = getString(R.string.monthly_shield_iap_title)
                    mbUpgrade.text = getString(R.string.upgrade_price, "4.99")

                    mbUpgrade.setOnClickListener {
                        onResolveClick(ClickEvent.PRO_MONTHLY)
                    }
                }
            }
        }

        override fun getItemCount() = 2
    }

    private inner class IapCardViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {}

    private enum class ClickEvent {
        PRO_MONTHLY,
        PRO_ANNUAL
    }

}
