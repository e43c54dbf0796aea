/*
 * Shows a list of keyword ads as tappable rows in a RecyclerView, styling each row by the
 * adapter's current designType, the colour palette and the row position. setWords supplies the
 * AdpInterstitialUnit list. onCreateViewHolder inflates designType's itemLayout. Each bind colours
 * and labels a row, then fires a background impression. A tap on a row with a non-empty clickUrl
 * logs click events to several analytics services, adds tracking query parameters to the URL and
 * opens it in BrowserActivity. designType should be set before rows are created, because it
 * selects both the inflated layout and the styling branch.
 */
package com.veldaren.rocketl.ads.yahoo.appview

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.browser.BrowserActivity
import com.veldaren.rocketl.util.Utils
import com.rm.adsconfig.adp.interstitial.AdpInterstitialUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * mContext is used for the analytics calls and to build the browser Intent; eventLocation supplies
 * the source location sent with the events and added to the click URL.
 */
class WordListAdapter(private val mContext: Context, private val eventLocation: Placement) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The SupervisorJob means one failed impression call does not cancel the other impression
     * coroutines running in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Only some of these views exist in a given designType layout, so the nullable lookups resolve
     * to null when the inflated layout lacks that id.
     */
    inner class KeyWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: View = itemView.findViewById(R.id.app_view_interstitial_container)
        private val cta = itemView.findViewById<TextView>(R.id.cta_text)
        private val wordTextView = itemView.findViewById<TextView>(R.id.textView)
        private val wordItemViewArrow: ImageView? = itemView.findViewById<ImageView>(R.id.arrowImage)
        private val textCard: CardView? = itemView.findViewById<CardView>(R.id.textContainer)

        private val leftBackground: View? = itemView.findViewById(R.id.v_native_sms_interstitial_item_left_background)
        private val rightBackground: View? = itemView.findViewById(R.id.v_native_sms_interstitial_item_right_background)


        // Cycles through the palette by position, so with three colours the row at position 4 gets
        // colors[1]. When the holder has no position, adapterPosition is -1, -1 % n stays -1, and
        // the fixed green fallback is used.
        private fun getColorForPosition(): Int {
            val designType = this@WordListAdapter.designType
            val colors = designType.colors
            val index = adapterPosition % this@WordListAdapter.designType.colors.size

            return if (index in colors.indices) colors[index] else 0xFF007D49.toInt()
        }

        // Sets a row-wide click handler first; some layouts then add the same handler to an inner
        // button or container, because a clickable child would otherwise take the touch.
        fun bind(word: String) {
            itemView.setOnClickListener {
                handleBuzzWordClick(adapterPosition)
            }

            when(designType) {
                AppViewInterstitialLayoutType.SMS_TWO_TONE ,AppViewInterstitialLayoutType.SMS_TWO_TONE_UNDERLINED -> {
                    (container as? CardView)?.setCardBackgroundColor(getColorForPosition())
                }
                AppViewInterstitialLayoutType.SMS_ELEVATED_BTN_BLACK -> {
                    textCard?.setBackgroundTintList(ColorStateList.valueOf(0xFF3D3D3D.toInt()))
                    itemView.findViewById<CardView>(R.id.seeItBtnContainer).setCardBackgroundColor(getColorForPosition())
                }
                AppViewInterstitialLayoutType.SMS_ELEVATED_BTN_GRAY -> {
                    itemView.findViewById<View>(R.id.textContainer).setBackgroundTintList(ColorStateList.valueOf(getColorForPosition()))
                    itemView.findViewById<CardView>(R.id.seeItBtnContainer).setCardBackgroundColor(0xFF0080FF.toInt())
                }
                AppViewInterstitialLayoutType.SMS_STACK, AppViewInterstitialLayoutType.SMS_STACK_V2 -> {
                    // The listener removes itself on the first layout pass and sets this row's
                    // height to the parent's height divided by the ad count, so 900px shared by
                    // three ads gives 300px rows.
                    val constraintLayout = itemView.findViewById<View>(R.id.primaryInterstitialColorContainer) as ConstraintLayout
                    // Once laid out, split the parent's height evenly between the items
                    itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val parent = itemView.parent
                            if(parent is ViewGroup) {
                                parent.height.also {
                                    val lp = itemView.layoutParams as RecyclerView.LayoutParams
                                    lp.height = it / this@WordListAdapter.buzzWordAds.size


                                    itemView.layoutParams = lp
                                }
                            }
                        }
                    })


                    constraintLayout.backgroundTintList = ColorStateList.valueOf(getColorForPosition())
                    // The left strip takes the previous row's palette colour. Row 0 has no
                    // previous row and gets a fixed colour; row 4 with three colours uses colors[3
                    // % 3] = colors[0].
                    val prevColor = {
                        val prevColorIndex = absoluteAdapterPosition - 1
                        if(prevColorIndex < 0) {
                            0xFF1AA87A.toInt()
                        } else {
                            this@WordListAdapter.designType.colors[prevColorIndex % this@WordListAdapter.designType.colors.size]
                        }
                    }

                    // The right strip takes the next row's colour, clamped to the last palette
                    // entry instead of wrapping. With three colours, rows 1 and 2 both give index
                    // 2.
                    val nextColor = {
                        val nextColorIndex = (absoluteAdapterPosition + 1).let {
                            if(it >= this@WordListAdapter.designType.colors.size) {
                                this@WordListAdapter.designType.colors.size - 1
                            } else {
                                it
                            }
                        }

                        this@WordListAdapter.designType.colors[nextColorIndex]
                    }


                    leftBackground?.setBackgroundColor(prevColor())
                    rightBackground?.setBackgroundColor(nextColor())

                    // The last row gets a fixed container colour; any other row gets the next
                    // position's colour, wrapping around the palette.
                    val containerColor =  if(adapterPosition + 1 == this@WordListAdapter.itemCount) {
                        0xFF777AC8.toInt()
                    } else {
                        val colors = this@WordListAdapter.designType.colors
                        val nextIndex = (adapterPosition + 1) % this@WordListAdapter.designType.colors.size
                        if (nextIndex in colors.indices) colors[nextIndex] else 0xFF777AC8.toInt()
                    }
                    container.setBackgroundColor(containerColor)
                }

                AppViewInterstitialLayoutType.RAINBOW_NUMBERED -> {
                    itemView.findViewById<CardView>(R.id.itemContainer).setCardBackgroundColor(getColorForPosition())
                    textCard?.setCardBackgroundColor(getColorForPosition())
                    textCard?.cardElevation = 0f
                    val ctaNumber = itemView.findViewById<TextView>(R.id.ctaNumber)
                    ctaNumber.backgroundTintList = ColorStateList.valueOf(0xFF4D4D4D.toInt())
                    // The row number shown to the user starts at one, so position 0 displays "1".
                    ctaNumber.text = (adapterPosition + 1).toString()
                }

                AppViewInterstitialLayoutType.RAINBOW_NUMBERED_V2 -> {
                    itemView.findViewById<CardView>(R.id.itemContainer).setCardBackgroundColor(getColorForPosition())
                    textCard?.cardElevation = 0f
                }

                AppViewInterstitialLayoutType.DARK_RAINBOW_NUMBERED -> {
                    itemView.findViewById<CardView>(R.id.itemContainer).setCardBackgroundColor(getColorForPosition())
                    textCard?.setCardBackgroundColor(0xFF4D4D4D.toInt())
                    val ctaNumber = itemView.findViewById<TextView>(R.id.ctaNumber)
                    ctaNumber.backgroundTintList = ColorStateList.valueOf(getColorForPosition())
                    ctaNumber.text = (adapterPosition + 1).toString()
                }

                AppViewInterstitialLayoutType.DARK_RAINBOW_NUMBERED_V2 -> {
                    itemView.findViewById<CardView>(R.id.itemContainer).setCardBackgroundColor(getColorForPosition())
                    textCard?.cardElevation = 0f
                }

                AppViewInterstitialLayoutType.SMS_NEW_V2,
                AppViewInterstitialLayoutType.SMS_NEW -> {
                    val seeItBtn = itemView.findViewById<MaterialButton>(R.id.seeItBtn)
                    seeItBtn.setOnClickListener {
                        handleBuzzWordClick(adapterPosition)
                    }
                }

                AppViewInterstitialLayoutType.EMAIL_HOME_NEW -> {
                    val itemContainer = itemView.findViewById<ConstraintLayout>(R.id.itemContainer)
                    itemContainer.setOnClickListener {
                        handleBuzzWordClick(adapterPosition)
                    }
                }

                AppViewInterstitialLayoutType.DEFAULT -> {
                    wordItemViewArrow?.backgroundTintList = ColorStateList.valueOf(getColorForPosition())
                }

                else -> {
                }
            }


            // Underlining is switched on for the listed layouts and switched off for the rest. The
            // SMS_NEW layouts are left as inflated, so any underline they define is kept.
            when(designType) {
                AppViewInterstitialLayoutType.SMS_ELEVATED_BTN_BLACK, AppViewInterstitialLayoutType.SMS_ELEVATED_BTN_GRAY, AppViewInterstitialLayoutType.SMS_SQUARES, AppViewInterstitialLayoutType.SMS_TWO_TONE_UNDERLINED -> {
                    wordTextView.apply {
                        paintFlags = paintFlags or  Paint.UNDERLINE_TEXT_FLAG
                    }
                }
                AppViewInterstitialLayoutType.SMS_NEW, AppViewInterstitialLayoutType.SMS_NEW_V2-> {
                }
                else -> {
                    wordTextView.apply {
                        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                }
            }


            wordTextView.text = word
        }
    }
    
    /**
     * String.format here has no arguments, so this property always yields "interstitial_ad"; the
     * same value is used in the event map, the URL and the Intent extras.
     */
    private val buzzWordEventLocation: String
        get() = String.format(
            Locale.US, "interstitial_ad"
        )


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout comes from designType at creation time; holders made under one designType
        // keep that layout if designType changes later.
        val view = LayoutInflater.from(viewGroup.context).inflate(designType.itemLayout, viewGroup, false)
        return KeyWordViewHolder(view)
    }

    /**
     * Each bind also records an impression, so a row scrolled out of view and rebound reports
     * again. The non-null assertion throws when an ad's keyword is null. The position is stored as
     * the item view's tag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is KeyWordViewHolder)
            holder.bind(buzzWordAds[i].keyword!!)
        handleBuzzWordImpression(i)
        holder.itemView.setTag(i)
    }

    internal var buzzWordAds: List<AdpInterstitialUnit> = emptyList()
    var designType: AppViewInterstitialLayoutType = AppViewInterstitialLayoutType.DEFAULT

    /**
     * A null list keeps the current ads but still triggers a full redraw.
     */
    fun setWords(buzzWordAds: List<AdpInterstitialUnit>?) {
        if (null != buzzWordAds) {
            Timber.d("AppViewInterstitial :: setting buzzwords")
            this.buzzWordAds = buzzWordAds
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return buzzWordAds.size
    }

    /**
     * Takes the ad on the calling thread, then runs recordImpression on the IO dispatcher, so
     * binding is not blocked by the call.
     */
    private fun handleBuzzWordImpression(i: Int) {
        val ad = buzzWordAds[i]
        coroutineScope.launch {
            ad.recordImpression()
        }
    }

    /**
     * The position comes from the holder's adapterPosition at tap time and indexes into the
     * current buzzWordAds list.
     */
    private fun handleBuzzWordClick(i: Int) {
        val ad = buzzWordAds[i]
        // Ads without a click URL do nothing when tapped: no events are logged and no page opens.
        if (TextUtils.isEmpty(ad.clickUrl))
            return

        val buzzWordEventLocation = buzzWordEventLocation
        // This map is shared by the internal click event and the AppsFlyer event, so both carry
        // the same location and design values.
        val map = HashMap<String,String>()
        map["EventLocation"] = buzzWordEventLocation
        map["DesignType"] = designType.toString()


        // The same click is reported to the app's own tracker twice, under a keyword-click name
        // and a generic ad_clicked name with the ad type, then to Firebase, AppsFlyer and the
        // Facebook logger.
        Utils.trackEvent(
            "appview_interstitial_keyword_click",
            eventLocation.location,
            map,
            false
        )

        Utils.trackEvent("ad_clicked",eventLocation.location,
            mapOf(Pair("Ad_Type",AdType.APP_VIEW_INTERSTITIAL.value)),false)

        FirebaseAnalytics.getInstance(mContext).logEvent("ad_clicked",null)

        FirebaseAnalytics.getInstance(mContext)
            .logEvent("appview_interstitial_keyword_click", null)
        AppsFlyerLib.getInstance().logEvent(
            mContext,
            "appview_interstitial_impression", map,
            )

        AppEventsLogger.newLogger(LauncherApp.application)
            .logEvent("buzz_word_click")

        // Adds source, location and design type as query parameters on top of any the ad's URL
        // already has. The same values are also passed as Intent extras below.
        val clickUrl = Uri.parse(ad.clickUrl).buildUpon()
            .appendQueryParameter("EventSource", eventLocation.location)
            .appendQueryParameter("EventLocation", buzzWordEventLocation)
            .appendQueryParameter("DesignType", designType.toString())
            .build()

        Timber.d("click url --> $clickUrl")

        val intent = Intent(mContext, BrowserActivity::class.java)
        intent.action = "com.applock.launcher.action.BROWSER"
        intent.data = clickUrl
        intent.putExtra("location", buzzWordEventLocation)
        intent.putExtra("source", eventLocation.location)
        // The activity is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LauncherApp.application.startActivity(intent)
    }

}
