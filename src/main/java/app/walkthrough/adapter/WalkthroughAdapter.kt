/*
 * Drives either a diffed list of interstitial units or a fixed two-page intro pager, and the
 * constructor used decides which. `contentType` is set once there, and every override branches on
 * it. In list mode, `submitList` feeds an `AsyncListDiffer` whose updates come back to this
 * adapter. Holders are inflated from `style.itemLayout`, and each bind applies theme colors,
 * underlining, the keyword title and an impression launch on an IO scope. In pager mode, attaching
 * to the `RecyclerView` links the fragment's tab layout to its pager and registers the page
 * callback, detaching undoes both, and each bind fills one of two pages with an animation and
 * text.
 */
package app.walkthrough.adapter

import app.ads.AdPlacement2
import app.onboarding.IntroViewHolder
import app.onboarding.MultiAnimatorListener
import app.onboarding.WalkthroughPageCallback
import app.search.SwitchRunnable
import app.startup.CallbackHub
import com.quarevel.adp.interstitial.AdpInterstitialUnit
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayoutMediator
import com.dravirio.home.R
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.allapps.AdapterObserver
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA
import com.google.android.material.tabs.TabLayout
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Values for `contentType`, not per-item view types: `getItemViewType` isn't overridden, so every
 * holder arrives with viewType 0 and creation branches on the mode instead.
 */
private const val ADAPTER_VIEW_TYPE_CONTENT = 0
private const val ADAPTER_VIEW_TYPE_PAGER = 1
/**
 * Page count for pager mode; `onBindViewHolder` fills only positions 0 and 1, so a larger count
 * would leave further pages showing the layout's own defaults.
 */
private const val ADAPTER_PAGER_ITEM_COUNT_DEFAULT = 2

class WalkthroughAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned only by the constructors and never changed afterwards.
     */
    private var contentType = ADAPTER_VIEW_TYPE_CONTENT
    var location: AdPlacement2? = null
    /**
     * Exists only in list mode; with a `SupervisorJob`, a failing impression launch doesn't cancel
     * its siblings, and in pager mode the null scope skips those launches.
     */
    private var scope: CoroutineScope? = null
    /**
     * Chooses both the layout inflated in `onCreateViewHolder` and the branch taken at bind, so
     * holders created before a change keep the old layout while binding follows the new style.
     */
    var style: InterstitialTheme = InterstitialTheme.DEFAULT
    private var mediator: TabLayoutMediator? = null
    private var pageCallback: WalkthroughPageCallback? = null
    /**
     * Null in pager mode, so `currentList` is empty and `submitList` does nothing there.
     */
    private var adapter: AsyncListDiffer<AdpInterstitialUnit>? = null
    var host: AppViewInterstitialActivity? = null

    val currentList: List<AdpInterstitialUnit>
        get() = adapter?.currentList ?: emptyList()

    /**
     * The differ compares old and new lists off the main thread and then reports the changes to
     * this adapter as item range notifications.
     */
    fun submitList(list: List<AdpInterstitialUnit>) {
        adapter?.submitList(list)
    }

    /**
     * Pager mode only; its binding supplies the tab layout and the `ViewPager2` used on attach and
     * detach.
     */
    private var fragment: IntroWalkthroughTestVariantA? = null
    private var walkthroughHost: (() -> Unit)? = null
    /**
     * Holds the most recently bound intro page, which is not necessarily the one on screen; it is
     * cleared on detach.
     */
    var introHolder: IntroViewHolder? = null

    // Constructor for AppViewInterstitialActivity
    constructor(context: AppViewInterstitialActivity, eventLocation: AdPlacement2) {
        // List mode: builds the scope and a differ whose `AdapterListUpdateCallback(this)` turns
        // diff results into notify calls on this adapter.
        contentType = ADAPTER_VIEW_TYPE_CONTENT
        this.host = context
        this.location = eventLocation
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        style = InterstitialTheme.DEFAULT
        adapter = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(DiffItemCallback<AdpInterstitialUnit>(0)).build()
        )
    }

    // Constructor for IntroWalkthroughTestVariantA
    constructor(fragment: IntroWalkthroughTestVariantA, walkthroughHost: () -> Unit) {
        // Pager mode creates no differ and no scope, so list-mode paths see an empty list and skip
        // their launches.
        contentType = ADAPTER_VIEW_TYPE_PAGER
        this.fragment = fragment
        this.walkthroughHost = walkthroughHost
        this.pageCallback = WalkthroughPageCallback(this, fragment)
    }

    /**
     * List mode reports the differ's list size, which is 0 before the first submit; the else
     * branch can't be reached because only the two mode values are ever assigned.
     */
    override fun getItemCount(): Int {
        return when (contentType) {
            ADAPTER_VIEW_TYPE_CONTENT -> adapter?.currentList?.size ?: 0
            ADAPTER_VIEW_TYPE_PAGER -> ADAPTER_PAGER_ITEM_COUNT_DEFAULT
            else -> ADAPTER_PAGER_ITEM_COUNT_DEFAULT
        }
    }

    /**
     * Runs when the pager sets this adapter on its inner `RecyclerView`, so the pager already has
     * an adapter when the mediator attaches; nothing happens if the fragment's binding is null at
     * that moment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (contentType) {
            ADAPTER_VIEW_TYPE_CONTENT -> Unit
            ADAPTER_VIEW_TYPE_PAGER -> {
                fragment?.binding?.let {
                    CallbackHub(1)
                    val tabLayout = it.tabLayout
                    val viewPager = it.vpContent

                    // Link the tab layout with the pager
                    val tabMediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
                    tabMediator.attach()
                    // Kept so `onDetachedFromRecyclerView` can detach the same mediator.
                    mediator = tabMediator

                    pageCallback?.let { cb -> viewPager.registerOnPageChangeCallback(cb) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (contentType) {
            ADAPTER_VIEW_TYPE_CONTENT -> {
                if (holder is InterstitialViewHolder) {
                    // The item's keyword becomes the title text at the end of this block.
                    val item = adapter?.currentList?.get(position)

                    val keyword = (item as AdpInterstitialUnit).keyword!!
                    // The whole row gets listener variant 0; the ACTION styles add variant 1 on
                    // their button and CLICKABLE_ROW adds variant 2 on the frame.
                    holder.itemView.setOnClickListener(InterstitialItemClickListener(holder, 0))
                    val owner = this
                    val innerCard = holder.seeItemButtonContainer
                    val container = holder.container
                    val numberLabel = holder.ctaNumberView
                    val frame = holder.itemContainer
                    val card = holder.textContainer

                    // Safe casts make each theme's color step silently skip a view whose type
                    // doesn't match in the inflated layout.
                    when (owner.style) {
                        InterstitialTheme.CARD, InterstitialTheme.CARD_UNDERLINED -> {
                            (container as? CardView)?.setCardBackgroundColor(holder.getColor())
                        }

                        InterstitialTheme.TINTED_CARD -> {
                            card?.backgroundTintList = ColorStateList.valueOf(-12763843)
                            (innerCard as? CardView)?.setCardBackgroundColor(holder.getColor())
                        }

                        InterstitialTheme.ACCENT_CARD -> {
                            card?.backgroundTintList = ColorStateList.valueOf(holder.getColor())
                            (innerCard as? CardView)?.setCardBackgroundColor(-16744193)
                        }

                        InterstitialTheme.SEGMENTED, InterstitialTheme.SEGMENTED_COMPACT -> {
                            // `post` queues the runnable on the view's message queue, so it runs
                            // after this bind returns.
                            holder.itemView.post(SwitchRunnable(10, holder, owner))
                            holder.colorContainer?.backgroundTintList = ColorStateList.valueOf(holder.getColor())
                            holder.leftBackground?.let { segment ->
                                val previous = holder.absoluteAdapterPosition - 1
                                segment.setBackgroundColor(
                                    if (previous < 0) -15030150 else owner.style.colors[minOf(previous, owner.style.colors.size - 1)]
                                )
                            }
                            holder.rightBackground?.let { segment ->
                                val next = holder.absoluteAdapterPosition + 1
                                val index =
                                    if (next >= owner.style.colors.size) owner.style.colors.size - 1 else next
                                segment.setBackgroundColor(owner.style.colors[index])
                            }
                            // The last item keeps the neutral color
                            var color = -8947000
                            // For example, with 5 items the item at position 4 gives 5 ==
                            // `itemCount` and keeps the neutral color, while position 1 takes
                            // `colors[2 % size]`.
                            if (holder.getSafePosition() + 1 != owner.itemCount) {
                                val colors = owner.style.colors
                                val index = (holder.getSafePosition() + 1) % owner.style.colors.size
                                color = colors.getOrElse(index) { -8947000 }
                            }
                            container.setBackgroundColor(color)
                        }

                        InterstitialTheme.NUMBERED_DARK -> {
                            (frame as? CardView)?.setCardBackgroundColor(holder.getColor())
                            card?.setCardBackgroundColor(holder.getColor())
                            card?.cardElevation = 0.0f
                            // The label shows a 1-based number, so position 0 reads "1".
                            numberLabel?.let { label ->
                                label.backgroundTintList = ColorStateList.valueOf(-11711155)
                                label.text = (holder.getSafePosition() + 1).toString()
                            }
                        }

                        // FLAT and FLAT_COMPACT apply identical steps.
                        InterstitialTheme.FLAT -> {
                            (frame as? CardView)?.setCardBackgroundColor(holder.getColor())
                            card?.cardElevation = 0.0f
                        }

                        InterstitialTheme.NUMBERED -> {
                            (frame as? CardView)?.setCardBackgroundColor(holder.getColor())
                            card?.setCardBackgroundColor(-11711155)
                            numberLabel?.let { label ->
                                label.backgroundTintList = ColorStateList.valueOf(holder.getColor())
                                label.text = (holder.getSafePosition() + 1).toString()
                            }
                        }

                        InterstitialTheme.FLAT_COMPACT -> {
                            (frame as? CardView)?.setCardBackgroundColor(holder.getColor())
                            card?.cardElevation = 0.0f
                        }

                        InterstitialTheme.ACTION, InterstitialTheme.ACTION_COMPACT -> {
                            holder.seeItButton?.setOnClickListener(InterstitialItemClickListener(holder, 1))
                        }

                        InterstitialTheme.CLICKABLE_ROW -> {
                            (frame as? ConstraintLayout)?.setOnClickListener(InterstitialItemClickListener(holder, 2))
                        }

                        InterstitialTheme.BADGE -> {
                            holder.arrowImage?.backgroundTintList = ColorStateList.valueOf(holder.getColor())
                        }

                        else -> Unit
                    }

                    val keywordText = holder.titleView
                    // Flags are OR'd in or masked out rather than assigned, so the title's other
                    // paint flags survive; the ACTION styles leave whatever underline state the
                    // view already has.
                    when (owner.style) {
                        InterstitialTheme.CARD_UNDERLINED,
                        InterstitialTheme.TINTED_CARD,
                        InterstitialTheme.ACCENT_CARD,
                        InterstitialTheme.UNDERLINED ->
                            keywordText.paintFlags = keywordText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                        InterstitialTheme.ACTION, InterstitialTheme.ACTION_COMPACT -> Unit

                        else ->
                            keywordText.paintFlags = keywordText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                    keywordText.text = keyword
                }

                // Runs on every bind, including rebinds of a position scrolled back into view, so
                // an item can be recorded more than once.
                val item = adapter?.currentList?.get(position) as AdpInterstitialUnit
                scope?.launch {
                    recordImpressionFor(
                        item
                    )
                }
                // The tag holds the position at bind time and is only refreshed by a later bind.
                holder.itemView.tag = position
            }

            ADAPTER_VIEW_TYPE_PAGER -> {
                // The cast holds because pager mode only ever creates `IntroViewHolder`s.
                introHolder = holder as IntroViewHolder
                holder.apply {
                    val welcomeText = itemView.findViewById<TextView>(R.id.default_text)
                    val shieldAnimView =
                        itemView.findViewById<LottieAnimationView>(R.id.shield_default_anim)
                    val protectTv = itemView.findViewById<TextView>(R.id.protect_tv)
                    val descriptionTv = itemView.findViewById<TextView>(ResourceIds.description_tv)

                    when (position) {
                        0 -> {
                            shieldAnimView.setAnimation(R.raw.homescreen_info_anim)
                            // When the fragment allows dismissal, a listener is attached and the
                            // animation resumes after 2000 ms on the view lifecycle scope, which
                            // cancels the delay if the view is destroyed first; otherwise the
                            // animation plays only if it isn't already running, so a rebind
                            // doesn't restart it.
                            val dismissOK = fragment?.canDismiss
                            if (dismissOK == true) {
                                val animatorListener =
                                    MultiAnimatorListener(0, this@WalkthroughAdapter, shieldAnimView)
                                shieldAnimView.addAnimatorListener(animatorListener)

                                // Playing animation with a delay
                                val lifecycleScope = fragment?.viewLifecycleOwner?.lifecycleScope
                                lifecycleScope?.launch {
                                    delay(2000)
                                    shieldAnimView.resumeAnimation()
                                }
                            } else {
                                if (!shieldAnimView.isAnimating) {
                                    shieldAnimView.playAnimation()
                                }
                            }
                            welcomeText.text = "Welcome to Shield Home"
                            protectTv.text = "We’re here to protect you from viruses and malware."
                            descriptionTv.text = "Your home screen will transform into a secure experience."
                        }

                        1 -> {
                            // The second page restarts its animation on every bind.
                            shieldAnimView.setAnimation(R.raw.shield_set_default_b)
                            shieldAnimView.playAnimation()
                            welcomeText.text = "Welcome to Shield Home"
                            protectTv.text = "First, Let’s make Shield your Default Home Screen!"
                            descriptionTv.text = "Defaulting gives you access to the full suite of Shield features"
                        }
                    }
                }
            }
        }
    }


    /**
     * `viewType` is ignored because the mode alone decides the layout; the else branch mirrors
     * pager mode and is never reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (contentType) {
            ADAPTER_VIEW_TYPE_CONTENT -> {
                val layoutId = style.itemLayout
                val v: View = LayoutInflater
                    .from(parent.context)
                    .inflate(layoutId, parent, false)
                // The holder receives this adapter, which its click and color helpers may reach
                // through it.
                InterstitialViewHolder(this@WalkthroughAdapter, v)
            }

            ADAPTER_VIEW_TYPE_PAGER -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.page_walkthrough_intro_default, parent, false)
                IntroViewHolder(v)
            }

            else -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.page_walkthrough_intro_default, parent, false)
                IntroViewHolder(v)
            }
        }
    }


    /**
     * The page callback is unregistered only while the binding still exists, but the mediator is
     * detached and the holder reference dropped in every case.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (contentType) {
            ADAPTER_VIEW_TYPE_CONTENT -> Unit
            ADAPTER_VIEW_TYPE_PAGER -> {
                fragment?.binding?.let {
                    pageCallback?.let { cb -> it.vpContent.unregisterOnPageChangeCallback(cb) }
                }

                // Unlink the tab layout from the pager
                mediator?.detach()
                mediator = null
                introHolder = null
            }
        }
    }
}
