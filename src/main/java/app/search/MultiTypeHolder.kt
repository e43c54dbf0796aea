/*
 * Holds one of several unrelated payloads in five untyped slots, and the kind code set by the
 * constructor decides what each slot contains. Kind 0 keeps the search URL parts and the source
 * label, and kinds 5 to 7 keep a view binding with its root, icon, button and text. Kind 12 keeps
 * a speech intent, a recognizer and weak screen references, while the app-list methods read lists
 * and an icon cache. Each method casts the slots it reads, so callers must only call the methods
 * that match how the holder was filled. For voice search, a kind 12 constructor prepares the
 * intent and recognizer, startRecognition launches them, and cancelRecognition or
 * destroyRecognizer ends the session.
 */
package app.search

import user.UserHandle2
import app.databinding.ButtonPanelBaseBinding
import app.databinding.DefaultShieldBase
import app.databinding.WelcomeBaseBinding
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dravirio.home.AppInfo
import com.dravirio.home.IconCache
import com.dravirio.home.ShortcutInfo2
import com.dravirio.home.SearchUtils
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.AppListStore
import com.dravirio.home.util.PackageFilter
import com.dravirio.home.util.SpeechCallback
import com.dravirio.home.util.SpeechListener
import com.dravirio.home.util.VoiceSearchListener
import com.dravirio.home.util.UrlReadyListener
import java.lang.ref.WeakReference
import search.SearchParams
import java.util.ArrayList
import java.util.HashSet
import timber.log.Timber

class MultiTypeHolder : UrlReadyListener, SearchParams {
    var kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    // The search URL parts, for kinds 0 and 4.
    override val baseUrl: Any? get() = first
    override val query: Any? get() = second
    override val adType: Any? get() = third
    override val revenueSource: Any? get() = fourth
    override val target: Any? get() = fifth

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Arguments are stored by name, not by position, so the first argument lands in fifth (the
     * target) and callers pass it before the base URL.
     */
    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // 0
    constructor(first: String?, second: String?, third: String?, fifth: SearchEntry?, fourth: String?) : this(0) {
        // fourth serves twice: it is the revenueSource getter and the source label that onReady
        // passes for kind 0.
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    // 5
    constructor(binding: WelcomeBaseBinding) : this(5) {
        // first keeps the whole binding and the other slots cache its views, so imageView can
        // return third without going back through the binding.
        this.first = binding
        this.second = binding.root
        this.third = binding.iconView
        this.fourth = binding.actionButton
        this.fifth = binding.labelView
    }

    // 6
    constructor(binding: ButtonPanelBaseBinding) : this(6) {
        this.first = binding
        this.second = binding.root
        this.third = binding.buttomIcon
        this.fourth = binding.btnSetdefault
        this.fifth = binding.defaultBtnTxt
    }

    // 7
    constructor(binding: DefaultShieldBase) : this(7) {
        this.first = binding
        this.second = binding.root
        this.third = binding.defaultImage
        this.fourth = binding.okButton
        this.fifth = binding.protectText
    }

    // 12
    constructor(fragment: Fragment) : this(12) {
        // The listener reports back to this holder, and the fragment is held only weakly in third;
        // fourth stays null, so startRecognition launches through the fragment.
        val listener = SpeechListener(this)
        this.third = WeakReference(fragment)
        val activity = fragment.activity
        var recognizer: SpeechRecognizer? = null
        if (activity != null && SpeechRecognizer.isRecognitionAvailable(activity)) {
            // The recognizer stays null without an activity or a recognition service on the
            // device, and startRecognition then reports it as unavailable.
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        }
        this.second = recognizer
        // The same intent serves the system recognition screen through startActivityForResult and,
        // in the fallback path, the in-process recognizer through startListening.
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        this.first = intent
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("calling_package", "com.applock.launcher")
        recognizer?.setRecognitionListener(listener)
    }

    // 12
    constructor(activity: Activity?) : this(12) {
        val listener = SpeechListener(this)
        // Mirrors the fragment constructor, but the screen goes into fourth and third stays null;
        // a null activity still yields a holder, with a null recognizer.
        this.fourth = WeakReference(activity)
        var recognizer: SpeechRecognizer? = null
        if (activity != null && SpeechRecognizer.isRecognitionAvailable(activity)) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        }
        this.second = recognizer
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        this.first = intent
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("calling_package", "com.applock.launcher")
        recognizer?.setRecognitionListener(listener)
    }

    /**
     * Needs first and second to be mutable lists. An app is skipped when first already has one
     * with the same user and component, so the same component under another profile is still
     * added. Only newly accepted apps are appended to second.
     */
    fun addAppInfo(appInfo: AppInfo) {
        val byProfile = this.first as ArrayList<Any?>
        val target = appInfo.componentName
        val user = appInfo.user
        for (i in byProfile) {
            val iApp = i as AppInfo
            if (iApp.user == user && iApp.componentName == target) return
        }
        byProfile.add(appInfo)
        (this.second as ArrayList<Any?>).add(appInfo)
    }

    fun filterApps(predicate: PackageFilter, profile: UserHandle2, listStore: AppListStore) {
        val allApps = first as ArrayList<AppInfo>

        // Walks first from the end, so matches reach fourth in reverse order: with A, B and C all
        // matching, fourth receives C, B, A. Nothing is removed from first, and a second call
        // applies listStore to the same apps' flags again.
        for (i in allApps.indices.reversed()) {
            val app = allApps[i]
            val pkg = app.intent.component
            if (app.user == profile && predicate.matches(pkg.packageName)) {
                app.statusFlags = listStore.apply(app.statusFlags)
                (fourth as ArrayList<AppInfo>).add(app)
            }
        }
    }

    fun updateAppIcons(set: HashSet<String>, profile: UserHandle2, out: ArrayList<AppInfo>) {
        val byProfile = first as ArrayList<AppInfo>
        for (app in byProfile) {
            if (app.user == profile && set.contains(app.componentName.packageName)) {
                // The cast happens only when an app matches, so fifth must hold an IconCache only
                // if some app in first matches the profile and package set.
                val loader = fifth as IconCache
                val result = ShortcutInfo2()
                loader.getTitleAndIcon(result, app.intent, app.user, false)
                // The new title and icon are taken only when an icon was loaded. The app is still
                // added to out even when it keeps its old values.
                if (result.iconBitmap != null) {
                    app.title = SearchUtils.trim(result.title)
                    app.icon = result.iconBitmap
                }
                out.add(app)
            }
        }
    }

    override fun onReady(url: String) {
        when (this.kind) {
            // Only kind 0 supplies its own source label from fourth; every other kind is reported
            // as "url_bar".
            0 -> AnalyticsUtils.loadSearchUrl(io.sentry.internal.debugmeta.c_2(1, this, url), this.fourth as String?)
            else -> AnalyticsUtils.loadSearchUrl(io.sentry.internal.debugmeta.c_2(13, this, url), "url_bar")
        }
    }

    /**
     * Expects kind 12 slots. A null recognizer is reported through fifth and returns.
     * Otherwise the fragment is preferred over the activity, and if both references are cleared
     * nothing happens.
     */
    fun startRecognition() {
        // first must hold the intent, or this cast throws before any recognizer check.
        val request = this.first as Intent
        val recognizer = this.second as SpeechRecognizer?
        if (recognizer == null) {
            // The search screens' voice listeners get it as a recognition error, the home bar's
            // callback as unavailable.
            (this.fifth as? VoiceSearchListener)?.onRecognitionError() ?: (this.fifth as SpeechCallback?)?.onUnavailable()
            return
        }

        try {
            val fragReady = (this.third as WeakReference<Fragment>?)?.get()
            val actReady = (this.fourth as WeakReference<Activity>?)?.get()

            // Request code 122 sends the result back to the fragment's or activity's
            // onActivityResult, and the fragment is used whenever it is still alive.
            if (fragReady != null) {
                fragReady.startActivityForResult(request, 122)
            } else if (actReady != null) {
                actReady.startActivityForResult(request, 122)
            }
        } catch (e: Exception) {
            Timber.j(e, "SearchSTT start failed")
            // The fallback runs only for a live fragment; a holder built from an activity just
            // logs the failure. A result of 0 is PackageManager.PERMISSION_GRANTED, and with the
            // permission held the recognizer listens in-process and reports to SpeechListener.
            val frag = (this.third as WeakReference<Fragment>?)?.get()
            if (frag != null) {
                val act = frag.activity
                if (act == null) return

                val granted = ContextCompat.checkSelfPermission(act, "android.permission.RECORD_AUDIO") == 0
                if (!granted) {
                    // Asks for RECORD_AUDIO with request code 227 unless a rationale is due, in
                    // which case nothing is requested here. Either way the call returns without
                    // listening, so it must be repeated once the permission is granted.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(act, "android.permission.RECORD_AUDIO")) {
                        ActivityCompat.requestPermissions(act, arrayOf("android.permission.RECORD_AUDIO"), 227)
                    }
                    return
                }
                recognizer.startListening(request)
            }
        }
    }

    /**
     * Only stops the current session; the recognizer stays attached, so startRecognition can be
     * called again.
     */
    fun cancelRecognition() {
        (this.second as SpeechRecognizer?)?.cancel()
    }

    /**
     * Cancels before destroying, and any failure is logged rather than thrown. The screen
     * references and the callback are cleared afterwards even when there was no recognizer.
     */
    fun destroyRecognizer() {
        val recognizer = this.second as SpeechRecognizer?
        if (recognizer != null) {
            try {
                recognizer.cancel()
                recognizer.destroy()
            } catch (e: Exception) {
                Timber.j(e, "SearchSTT destroy failed")
            }
        }
        this.third = null
        this.fourth = null
        this.fifth = null
    }

    /**
     * Every kind reads third. Only kinds 5 to 7 keep an ImageView there, and for any other kind
     * the cast fails.
     */
    val imageView: ImageView
        get() = when (this.kind) {
            5 -> this.third as ImageView
            6 -> this.third as ImageView
            else -> this.third as ImageView
        }


}
