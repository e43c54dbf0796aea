package com.dravirio.home.browser

import ads.AdType
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.ActionMode
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import clicks.ActivityClickListener
import com.dravirio.home.AppBootstrap
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import app.handlers.CallbackHolder
import install.InstallTracker
import app.navigation.BackPressCallback
import observers.EditorActionListener
import observers.FocusChangeListener
import observers.ItemClickListener
import observers.KeyListener
import app.observers.SwitchingObserver
import app.ads.AdPlacement2
import app.search.ComponentHolder
import app.search.MultiModeWebViewClient
import app.search.MultiTypeHolder
import app.search.SearchSuggestionAdapter
import timber.log.Timber
import touch.LayoutIdMap
import tracking.TrackingStore
import app.home.ui.BrowserChromeClient
import app.home.ui.ClickHandler
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

/**
 * Implements Toolbar.OnMenuItemClickListener so the toolbar's menu clicks arrive in
 * onMenuItemClick.
 */
class BrowserActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {
    /**
     * Assigned at the start of onCreate; as a lateinit, reading it before then throws.
     */
    lateinit var eventTracker: InstallTracker
    /**
     * adType and revenueSource are only overwritten by intent extras that are present; when they
     * are null, searchOrLoad falls back to "Typed" and "YHS".
     */
    var adType: String? = null
    var revenueSource: String? = null
    lateinit var toolbar: Toolbar
    /**
     * Null until onCreate finds the view, still null if the WebView layout failed to inflate, and
     * cleared again in onDestroy; onNewIntent checks it before calling handleIntent.
     */
    var webView: WebView? = null
    var urlBar: AutoCompleteTextView? = null
    lateinit var webSettings: WebSettings
    var source: String? = null
    lateinit var suggestionAdapter: SearchSuggestionAdapter
    /**
     * Weak, so a finished ActionMode can be collected; onPause finishes the mode only if it can
     * still be reached.
     */
    var actionModeRef: WeakReference<ActionMode?>? = null
    lateinit var progressBar: ProgressBar
    /**
     * These two client instances are installed in handleIntent and replace the ones onCreate sets.
     */
    val browserWebViewClient: MultiModeWebViewClient = MultiModeWebViewClient(this, 2)
    val browserChromeClient: BrowserChromeClient = BrowserChromeClient(this, 1)
    /**
     * Comes from the "location" extra, is set to "url_bar" by searches, is derived in updateUrlBar
     * on page start, and is reset to null once a search result URL is seen.
     */
    var location: String? = null
    /**
     * Gathers each search result URL that updateUrlBar sees; as a set, it stores a repeated URL
     * only once.
     */
    val loadedSearchUrls: HashSet<String> = HashSet()
    val finishOnResume: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // build the event tracker together with its shared store
        val tracker = InstallTracker()
        // The application context is used so that the tracker and the shared store hold no
        // reference to this activity.
        val applicationContext: Context = getApplicationContext()
        tracker.context = applicationContext
        val sharedPreferences: SharedPreferences =
            applicationContext.getSharedPreferences("yhs_ua_event_prefs", Context.MODE_PRIVATE)
        tracker.prefs = sharedPreferences
        // Double-checked locking: the outer check skips the lock once a store exists, and the
        // inner check stops two threads that both saw null from each creating a store.
        if (TrackingStore.instance == null) {
            synchronized(TrackingStore::class.java) {
                if (TrackingStore.instance == null) {
                    TrackingStore.instance = TrackingStore(applicationContext)
                }
            }
        }
        tracker.store = TrackingStore.instance!!
        tracker.lock = Any()
        eventTracker = tracker
        // Takes the billing repository from the application's billing manager; the casts throw
        // ClassCastException if either object has another type.
        val factory = ViewModelFactory(
            (LauncherApp.instance.getApplicationContext() as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        // The observation is bound to this activity as lifecycle owner, so it is tied to the
        // activity's lifecycle and not kept after destruction.
        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]
            .pendingState
            .observe(this, SwitchingObserver(this, 0))
        // The back callback is registered with this activity as lifecycle owner, so it only takes
        // part while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, BackPressCallback(3, this, false))
        // Inflating a layout that contains a WebView throws a RuntimeException when the device has
        // no usable WebView provider; only exceptions whose message contains "webview" in any case
        // are handled, and all others are rethrown.
        try {
            setContentView(R.layout.activity_browser)
        } catch (th2: RuntimeException) {
            if (th2.message?.lowercase(Locale.ROOT)?.contains("webview") == true) {
                AnalyticsUtils.trackEvent("webview_provider_missing")
                // The fallback screen is built in code: a centered message and a Back button. The
                // early return skips all toolbar, address bar and WebView setup, so webView stays
                // null.
                val linearLayout: LinearLayout = LinearLayout(this)
                linearLayout.setOrientation(LinearLayout.VERTICAL)
                linearLayout.setGravity(Gravity.CENTER)
                val textView: TextView = TextView(this)
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                textView.setText("Your device does not support displaying this website.")
                val button: Button = Button(this)
                button.setText("Back")
                button.setOnClickListener(ActivityClickListener(this, 16))
                linearLayout.addView(textView)
                linearLayout.addView(button)
                setContentView(linearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return
            }
            throw th2
        }
        toolbar = findViewById<Toolbar>(R.id.browser_toolbar)
        // The share item of the toolbar's menu is handled in onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this)
        toolbar.setBackgroundColor(getColor(R.color.primary))
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // The search bar frame gets rounded or squared corners depending on the "show_rounded_qsb"
        // flag.
        findViewById<View>(R.id.qsb_fl).setBackgroundResource(
            if (AppBootstrap.container().settings.flags.isEnabled("show_rounded_qsb")) R.drawable.quantum_panel_shape_rounded else R.drawable.quantum_panel_shape_squared
        )
        val autoCompleteTextView: AutoCompleteTextView =
            findViewById<AutoCompleteTextView>(R.id.et_browser_url)
        urlBar = autoCompleteTextView
        autoCompleteTextView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // With a threshold of 1, suggestions can show after one typed character; the dropdown is
        // anchored to the qsb_fl frame, and select-all on focus lets typing replace the shown
        // address.
        autoCompleteTextView.setThreshold(1)
        autoCompleteTextView.setDropDownAnchor(R.id.qsb_fl)
        autoCompleteTextView.setOnItemClickListener(ItemClickListener(this, 0))
        autoCompleteTextView.setSelectAllOnFocus(true)
        suggestionAdapter = SearchSuggestionAdapter(this)
        autoCompleteTextView.setAdapter(suggestionAdapter)
        // One CallbackHolder instance is shared by the key, focus and editor-action listeners
        // below.
        val callback: CallbackHolder = CallbackHolder(this, 6)
        autoCompleteTextView.setOnKeyListener(KeyListener(callback, 0))
        autoCompleteTextView.setOnFocusChangeListener(FocusChangeListener(callback, 0))
        autoCompleteTextView.setOnEditorActionListener(EditorActionListener(callback, 0))
        autoCompleteTextView.setOnTouchListener(LayoutIdMap(1))
        val webView: WebView = findViewById<WebView>(R.id.webview)
        this.webView = webView
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        // Drawing and animation caches are turned off for the WebView, and its own background is
        // removed above a white background color.
        webView.setDrawingCacheBackgroundColor(0)
        webView.setFocusableInTouchMode(true)
        webView.setFocusable(true)
        webView.setAnimationCacheEnabled(false)
        webView.setDrawingCacheEnabled(false)
        webView.setWillNotCacheDrawing(true)
        webView.setAlwaysDrawnWithCacheEnabled(false)
        webView.setBackgroundColor(getColor(android.R.color.white))
        webView.setBackground(null)
        if (webView.getRootView() != null) {
            webView.getRootView().setBackground(null)
        }
        webView.setScrollbarFadingEnabled(true)
        webView.setSaveEnabled(true)
        // These fresh client instances are later replaced in handleIntent by the
        // browserChromeClient and browserWebViewClient fields.
        webView.setWebChromeClient(BrowserChromeClient(this, 1))
        webView.setWebViewClient(MultiModeWebViewClient(this, 2))
        this.webSettings = webView.getSettings()
        val webSettings: WebSettings = webView.getSettings()
        // CookieManager is process-wide, so accepting cookies affects every WebView in the app;
        // third-party cookies are enabled only for this WebView.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webSettings.setMixedContentMode(1)
        webSettings.setDomStorageEnabled(true)
        webSettings.setCacheMode(-1)
        webSettings.setDatabaseEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setAllowContentAccess(true)
        // File access is off, and pages loaded from file URLs may not read other files or other
        // origins.
        webSettings.setAllowFileAccess(false)
        webSettings.setDefaultTextEncodingName("utf-8")
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setGeolocationEnabled(true)
        webSettings.setMediaPlaybackRequiresUserGesture(false)
        // getDir creates the app-private "geolocation" directory if it is missing and returns it,
        // and its path is used as the geolocation database location.
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath())
        // getDefaultUserAgent can throw; in that case the failure is logged and an empty user
        // agent string is set.
        synchronized(this) {
            val webSettings2: WebSettings = this.webSettings
            var userAgent: String
            try {
                userAgent = WebSettings.getDefaultUserAgent(this)
            } catch (e3: Exception) {
                Timber.j(e3, "getMobileUserAgent failed")
                userAgent = ""
            }
            webSettings2.setUserAgentString(userAgent)
            this.webSettings.setJavaScriptEnabled(true)
            this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        }
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back)
        // Taps on the toolbar's back arrow go to ClickHandler.
        toolbar.setNavigationOnClickListener(ClickHandler(this, 2))
        // The launch intent is handled last because handleIntent dereferences webView with !! and
        // installs the clients on it.
        val intent: Intent? = getIntent()
        if (intent != null) {
            handleIntent(intent)
        }
    }

    /**
     * Remembers the most recently started action mode so onPause can close it; the reference holds
     * null when super returns null.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        val actionMode: ActionMode? = super.startActionMode(callback, type)
        actionModeRef = WeakReference(actionMode)
        return actionMode
    }

    /**
     * Only the browser_share item is handled; other items return false. The share sends the
     * current title and URL as text through ACTION_SEND with a chooser, and false is returned even
     * after sharing.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.getItemId() != R.id.browser_share) {
            return false
        }
        val intent: Intent = Intent().setAction("android.intent.action.SEND")
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName())
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Unwraps base contexts until an Activity is found; this activity is itself an Activity,
        // so the loop stops on the first pass with activity = this.
        var activity: Activity? = null
        var context: Context? = this
        while (true) {
            if (context !is ContextWrapper) {
                break
            } else if (context is Activity) {
                activity = context
                break
            } else {
                context = context.getBaseContext()
            }
        }
        if (activity != null) {
            val componentName: ComponentName = activity.getComponentName()
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        intent.putExtra("android.intent.extra.TEXT", "${webView!!.title} - ${webView!!.url}" as CharSequence)
        intent.setAction("android.intent.action.SEND")
        intent.removeExtra("android.intent.extra.STREAM")
        intent.setClipData(null)
        // Clears only the lowest flag bit and keeps all the others.
        intent.setFlags(intent.getFlags() and 1.inv())
        // A null chooser title leaves the system's default title.
        startActivity(Intent.createChooser(intent, null))
        return false
    }

    /**
     * Detaches the WebView from its parent, unsets its clients so no further callbacks reach this
     * activity, stops loading and blanks the page, then destroys it before clearing the field.
     */
    override fun onDestroy() {
        val webView: WebView? = webView
        if (webView != null) {
            if (webView.getParent() is ViewGroup) {
                (webView.getParent() as ViewGroup).removeView(webView)
            }
            webView.setWebViewClient(null)
            webView.setWebChromeClient(null)
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.removeAllViews()
            webView.clearHistory()
            webView.destroy()
            this.webView = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val webView: WebView? = webView
        if (webView != null) {
            // Resumes the WebView that onPause paused.
            webView.onResume()
        }
        if (finishOnResume && !isDestroyed()) {
            finish()
        }
    }

    /**
     * Later intents are ignored when the WebView is missing, for example after the fallback screen
     * was shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (webView != null) {
            handleIntent(intent)
        }
    }

    /**
     * Intents without a data URI are ignored entirely, extras included. Each extra overwrites its
     * field only when present, so values from an earlier intent stay in place.
     */
    fun handleIntent(intent: Intent) {
        val data: Uri = intent.getData() ?: return
        val adTypeExtra: String? = intent.getStringExtra("adType")
        if (adTypeExtra != null) {
            adType = adTypeExtra
        }
        val revenueSourceExtra: String? = intent.getStringExtra("revenueSource")
        if (revenueSourceExtra != null) {
            revenueSource = revenueSourceExtra
        }
        if (data.toString().startsWith("intent://")) {
            try {
                val parsedIntent: Intent = Intent.parseUri(data.toString(), 1)
                parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                parsedIntent.setComponent(null)
                parsedIntent.setSelector(null)
                parsedIntent.setFlags(
                    parsedIntent.getFlags() and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                )
                startActivity(parsedIntent)
                finish()
                return
            } catch (e: Exception) {
                Timber.j(e, "error")
            }
        }
        val locationExtra: String? = intent.getStringExtra("location")
        if (locationExtra != null) {
            location = locationExtra
        }
        val sourceExtra: String? = intent.getStringExtra("source")
        if (sourceExtra != null) {
            source = sourceExtra
        }
        // Data starting with "http", which covers https, is loaded as given; anything else goes
        // through searchOrLoad.
        if (data.toString().startsWith("http")) {
            webView!!.loadUrl(data.toString())
        } else {
            searchOrLoad(data.toString())
        }
        // The field clients replace those set in onCreate, after the load has already been
        // started.
        webView!!.setWebChromeClient(browserChromeClient)
        webView!!.setWebViewClient(browserWebViewClient)
        if (locationExtra != null && locationExtra.equals(AdType.FEATURED_CONTENT.adType,
                ignoreCase = true)
        ) {
            val currentSource: String? = source
            if (currentSource != null &&
                !currentSource.equals(AdPlacement2.NEWS_TAB.location, ignoreCase = true) &&
                !currentSource.equals(AdPlacement2.SEARCH.location, ignoreCase = true)) {
                currentSource.equals(AdPlacement2.NOTIFICATION_PANEL.location, ignoreCase = true)
            }
        }
    }

    fun searchOrLoad(input: String) {
        // Only a truly empty string returns here; whitespace-only input trims to "", which has no
        // dot and so is treated as a search for an empty term.
        if (input.isEmpty()) {
            return
        }
        // The search engine URL is read from the SharedPreferences held by ComponentHolder, with a
        // default; the cast throws if its payload has another type.
        val searchEngineUrl: String? = (ComponentHolder.getInstance(getApplication()).payload as SharedPreferences).getString("SearchEngineUrl", "https://search.portal.example/search?q=")
        var url: String = input.trim { it <= ' ' }
        val webView: WebView? = webView
        if (webView != null) {
            // Stops any page still loading before the new request starts.
            webView.stopLoading()
        }
        if (url.startsWith("www.")) {
            url = "https://$url"
        } else if (url.startsWith("ftp.")) {
            url = "ftp://$url"
        }
        val hasDot: Boolean = url.contains(".")
        val isIpAddress: Boolean =
            TextUtils.isDigitsOnly(url.replace(".", "")) && url.replace(".", "").length >= 4 && url.contains(".")
        val isAboutUrl: Boolean = url.contains("about:")
        val hasScheme: Boolean =
            url.startsWith("ftp://") || url.startsWith("http://") || url.startsWith("file://") || url.startsWith(
                "https://") || isIpAddress
        // input with spaces or without a dot is handed to the search engine
        val isSearch: Boolean = !hasScheme && (url.contains(" ") || !hasDot) && !isAboutUrl
        if (isIpAddress && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://$url"
        }
        if (isSearch) {
            location = "url_bar"
            val currentAdType: String = adType ?: "Typed"
            val currentRevenueSource: String = revenueSource ?: "YHS"
            // A search is not loaded here: the engine URL, the term, and the ad type and revenue
            // source with their defaults are handed to AnalyticsUtils.updateConsent through a
            // MultiTypeHolder.
            AnalyticsUtils.updateConsent(true, MultiTypeHolder(this, searchEngineUrl, url, currentAdType, currentRevenueSource, 4))
        } else if (!hasScheme && !isAboutUrl) {
            this.webView!!.loadUrl("https://$url")
        } else {
            this.webView!!.loadUrl(url)
        }
        // Each call with non-empty input logs a SEARCH event with the processed term, whether it
        // was searched or loaded directly.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle: Bundle = Bundle()
        bundle.putString("search_term", url)
        bundle.putString("content_type", "address_bar_search")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        return
    }

    /**
     * Finishes a live action mode, such as a text-selection menu, before pausing, then pauses the
     * WebView.
     */
    override fun onPause() {
        val ref: WeakReference<ActionMode?>? = actionModeRef
        if (ref != null && !ref.isEnqueued() && ref.get() != null) {
            (ref.get() as ActionMode).finish()
        }
        val webView: WebView? = webView
        if (webView != null) {
            webView.onPause()
        }
        super.onPause()
    }

    /**
     * Changes nothing while the bar has focus, so text the user is typing is never overwritten.
     * File URLs become "", and addresses under the portal's home site clear the bar.
     */
    fun updateUrlBar(pageUrl: String?, calledFrom: String?, shortenUrl: Boolean) {
        if (pageUrl != null) {
            val autoCompleteTextView: AutoCompleteTextView? = urlBar
            if (autoCompleteTextView != null && !autoCompleteTextView.hasFocus()) {
                var url: String = pageUrl
                if (url.startsWith("file://")) {
                    url = ""
                }
                if (url.startsWith("https://www.portal.example/")) {
                    autoCompleteTextView.setText("")
                    return
                }
                // On page start, a location that is already set is kept; otherwise it becomes
                // "homepage" when the bar is empty or shows the portal address, and "serp" in
                // every other case.
                if ("OnPageStarted" == calledFrom) {
                    val newLocation: String
                    val onHomepage: Boolean
                    val text: String = autoCompleteTextView.getText().toString()
                    if (!text.isEmpty() && !text.contains("https://www.portal.example/")) {
                        onHomepage = false
                    } else {
                        onHomepage = true
                    }
                    val currentLocation: String? = location
                    if (currentLocation == null) {
                        newLocation = if (onHomepage) {
                            "homepage"
                        } else {
                            "serp"
                        }
                    } else {
                        newLocation = currentLocation
                    }
                    location = newLocation
                }
                if (url.contains("https://www.bing.com/aclick")) {
                    calledFrom!!.contains("search.yahoo.com")
                }
                // Search result URLs are added to loadedSearchUrls and logged, and location is
                // reset; the bar text is left unchanged unless something here throws, in which
                // case it is cleared.
                if (url.contains("https://search.portal.example/search?q=") || url.contains("search.yahoo")) {
                    try {
                        if (url.lastIndexOf("q=") >= 0) {
                            Uri.parse(url).getQueryParameter("q")
                            loadedSearchUrls.add(url)
                            Timber.a(
                                "Update browser with url: %s | called from: %s",
                                url,
                                calledFrom
                            )
                            location = null
                        }
                    } catch (e: Exception) {
                        autoCompleteTextView.setText("")
                    }
                } else if (isAdOrSearchUrl(url)) {
                    autoCompleteTextView.setText("")
                } else if (shortenUrl && !url.startsWith("file://")) {
                    // reduce the address to its domain name
                    var displayUrl: String = url
                    val keepsHttps: Boolean = displayUrl.startsWith("https://")
                    val slashIndex: Int = displayUrl.indexOf('/', 8)
                    if (slashIndex != -1) {
                        displayUrl = displayUrl.substring(0, slashIndex)
                    }
                    var host: String? = null
                    try {
                        host = URI(displayUrl).getHost()
                    } catch (e: URISyntaxException) {
                        Timber.j(e, "Utils.getDomainName: URI syntax failed")
                    }
                    // When the host cannot be parsed or is empty, the cut-down URL is shown as it
                    // stands.
                    if (host != null && host.length != 0) {
                        if (keepsHttps) {
                            displayUrl = "https://$host"
                        } else if (host.startsWith("www.")) {
                            displayUrl = host.substring(4)
                        } else {
                            displayUrl = host
                        }
                    }
                    // The shortened form is checked against ad and search domains again and is not
                    // shown if it matches.
                    if (!isAdOrSearchUrl(displayUrl)) {
                        autoCompleteTextView.setText(displayUrl)
                    }
                } else {
                    autoCompleteTextView.setText(if (!url.startsWith("file://")) url else "")
                }
            }
        }
    }

    companion object {
        /**
         * Volatile, so a write made on one thread is seen by reads on every other thread.
         */
        @Volatile
        @JvmField
        var sAppVisible: Boolean = false

        // Set when the back button closes the browser (BackPressCallback).
        @JvmField
        var finishedByBackPress: Boolean = false

        /**
         * Hides the soft keyboard by using the address bar's window token; nothing happens when
         * the input service or the bar is null.
         */
        @JvmStatic
        fun hideKeyboard(activity: BrowserActivity) {
            val inputMethodManager: InputMethodManager? =
                activity.getSystemService("input_method") as InputMethodManager?
            if (inputMethodManager != null) {
                val view: View? = activity.urlBar
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        /**
         * Matches by substring anywhere in the string, not just in the host, so a URL that names
         * one of these domains in its path or query also matches.
         */
        @JvmStatic
        fun isAdOrSearchUrl(url: String): Boolean {
            return url.contains("search.portal.example") || url.contains("ads-network.example") ||
                url.contains("adp.adfeed.example") || url.contains("adp-10040.adfeed.example") ||
                url.contains("adp-10060.adfeed.example") || url.contains("adp-10070.adfeed.example") ||
                url.contains("adp-10080.adfeed.example") || url.contains("adp-10150.adfeed.example")
        }
    }
}
