/*
 * An in-app web browser screen that hosts a WebView under a toolbar whose URL bar autocompletes
 * suggestions and turns typed text into either a direct address or a search query. Intents reach
 * handleNewIntent, which loads the URI, records the location and source extras, and for featured
 * content may create an interstitial manager that onBackPressed shows once WebView history is
 * exhausted. The WebViewClient and WebChromeClient inner classes feed each page URL into
 * updateUrl, which rewrites the bar text and reports each search URL once through trackingSet.
 * They also tint the toolbar from favicons and drive the progress bar. The fields location, source
 * and searchFromHomePage are shared and mutated across these callbacks, so their values depend on
 * the order in which the WebView fires events.
 */
package com.veldaren.rocketl.browser;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.palette.graphics.Palette;

import com.applock.launcher.R;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.myhomescreen.tracking.MinifiedJsonCallback;
import com.veldaren.rocketl.LauncherApp;
import com.veldaren.rocketl.LauncherAppState;
import com.veldaren.rocketl.ads.Placement;
import com.veldaren.rocketl.ads.placements.AdPlacementFormats;
import com.veldaren.rocketl.constant.Constants;
import com.veldaren.rocketl.customcontent.data.managers.InterstitialMediationManager;
import com.veldaren.rocketl.iap.PremiumStatusViewModel;
import com.veldaren.rocketl.search.PreferenceManager;
import com.veldaren.rocketl.search.SearchAdapter;
import com.veldaren.rocketl.search.SuggestionItem;
import com.veldaren.rocketl.util.Utils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashSet;

import timber.log.Timber;

public class BrowserActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    WebView mWebView;
    Toolbar mToolbar;
    private ProgressBar mProgress;
    /**
     * Both clients are built with the activity; handleNewIntent installs these instances,
     * replacing the fresh ones set in onCreate.
     */
    LauncherWebViewClient mWebViewClient = new LauncherWebViewClient();
    LauncherWebChromeClient mWebViewChromeClient = new LauncherWebChromeClient();
    private WebSettings mSettings;
    AutoCompleteTextView urlBar;
    SearchAdapter mSearchAdapter;
    /**
     * Label for where the current search came from; set from the intent extra, by the editor
     * action, or by updateUrl on page start, and reset to null after a search URL is tracked so
     * the next page start recomputes it.
     */
    String location = null;
    private PremiumStatusViewModel premiumStatusViewModel;
    /**
     * Kept current by the LiveData observer in onCreate; a true value skips the interstitial on
     * back.
     */
    private boolean isPremiumUser = false;
    private InterstitialMediationManager interstitialManager;
    private boolean searchFromHomePage;
    /**
     * Search URLs already reported; because onPageStarted and onPageFinished both call updateUrl,
     * the set keeps one page load from counting twice.
     */
    HashSet<String> trackingSet = new HashSet<>();
    private String source;
    private Placement sourcePlacement = null;
    /**
     * Set only when the interstitial reports it showed; onResume then closes the browser.
     */
    private Boolean resumedFromAppLovinAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The premium observer is registered before the layout is inflated, so it is in place even
        // when the fallback screen is shown.
        PremiumStatusViewModel.PremiumStatusViewModelFactory viewModelFactory = new PremiumStatusViewModel.PremiumStatusViewModelFactory( LauncherApp.iapManager.getTrivialDriveRepository() , getApplicationContext());
        premiumStatusViewModel =
                new ViewModelProvider(this, viewModelFactory).get(PremiumStatusViewModel.class);
        premiumStatusViewModel.isPremiumLiveData().observe(this, isPremium -> {
            this.isPremiumUser = isPremium;
        });

        // Inflating a layout that contains a WebView throws a RuntimeException when the device has
        // no usable WebView provider.
        try {
            setContentView(R.layout.activity_browser);
        }
        catch (RuntimeException ex) {
            // Only a failure whose message mentions webview gets the fallback screen; any other
            // runtime error is rethrown at the end of the catch.
            if (ex.getMessage().toLowerCase().contains("webview")) {
                Utils.trackEvent("webview_provider_missing");
                LinearLayout wrapper = new LinearLayout(this);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.setGravity(Gravity.CENTER);

                TextView message = new TextView(this);
                message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                message.setText("Your device does not support displaying this website.");
                Button button = new Button(this);
                button.setText("Back");
                button.setOnClickListener(v -> {
                    Utils.trackEvent("webview_provider_missing_closed");
                    finish();
                });
                wrapper.addView(message);
                wrapper.addView(button);
                setContentView(wrapper,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Returning here leaves mWebView, urlBar and mToolbar null, which is why later
                // code such as destroyWebView checks mWebView for null.
                return;
            }
            throw ex;

        }

        mToolbar = (Toolbar) findViewById(R.id.browser_toolbar);
        mProgress = findViewById(R.id.progressBar);
        findViewById(R.id.qsb_fl).setBackgroundResource((LauncherAppState.getInstance().getExperimentManager().getQsbDrawable()));
        urlBar = (AutoCompleteTextView) findViewById(R.id.et_browser_url);

        urlBar.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Suggestions drop down after a single typed character.
        urlBar.setThreshold(1);
        urlBar.setDropDownAnchor(R.id.qsb_fl);
        urlBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The visible suggestion text becomes the query, while the adapter item supplies
                // the type used for the type parameter.
                final String url = ((TextView) view.findViewById(R.id.suggestionText)).getText().toString();
                final SuggestionItem suggestion = (SuggestionItem) parent.getAdapter().getItem(position);
                // Suggestions without a type are ignored, so tapping them loads nothing.
                if (suggestion != null && suggestion.getType() != null) {
                    Utils.getEventParams(false, new Utils.ParamsCallback() {
                        @Override
                        public void onReady(String params) {
                            Utils.getTypeParam(new MinifiedJsonCallback() {
                                @Override
                                public void onReady(String type) {
                                    // The query is URL-encoded, followed by the params string
                                    // exactly as the callback supplied it, and then the type.
                                    String uri = "https://search.portal-one.example/search?q=" + URLEncoder.encode(url) + params + "&type=" + type;

                                    // The WebView may only be touched on the UI thread, so the
                                    // load is posted there from the asynchronous callback.
                                    runOnUiThread(new SuggestionRunnable(url, uri));
                                }

                            }, suggestion.getType());
                        }
                    });

                }
            }

            // Carries the raw query for search tracking and the full search URL to load.
            class SuggestionRunnable implements Runnable {

                private final String query;
                private final String url;

                SuggestionRunnable(String query, String url) {
                    this.query = query;
                    this.url = url;
                }

                @Override
                public void run() {
                    Utils.trackSearch(query , "urlbar_suggestion", location);
                    mWebView.loadUrl(url);
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(urlBar.getWindowToken(), 0);
                }

            }
        });
        urlBar.setSelectAllOnFocus(true);
        mSearchAdapter = new SearchAdapter(this);
        mSearchAdapter.setShowApps(false);
        mSearchAdapter.setShowADPSuggestions(false);
        urlBar.setAdapter(mSearchAdapter);
        // The listeners are inner classes of SearchClass, so each is created through one shared
        // SearchClass instance.
        SearchClass searchClass = new SearchClass();
        urlBar.setOnKeyListener(searchClass.new KeyListener());
        urlBar.setOnFocusChangeListener(searchClass.new FocusChangeListener());
        urlBar.setOnEditorActionListener(searchClass.new EditorActionListener());
        urlBar.setOnTouchListener(searchClass.new TouchListener());

        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setDrawingCacheBackgroundColor(0x00000000);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setFocusable(true);
        mWebView.setAnimationCacheEnabled(false);
        mWebView.setDrawingCacheEnabled(false);
        mWebView.setWillNotCacheDrawing(true);
        mWebView.setAlwaysDrawnWithCacheEnabled(false);
        mWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
        // Above API 15 setBackground clears the backgrounds; older releases use the deprecated
        // setBackgroundDrawable, with a null check on the root view.
        if (Build.VERSION.SDK_INT > 15) {
            mWebView.setBackground(null);
            mWebView.getRootView().setBackground(null);
        } else {
            if (mWebView.getRootView() != null) {
                mWebView.getRootView().setBackgroundDrawable(null);
            }
        }
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setSaveEnabled(true);

        mWebView.setWebChromeClient(new LauncherWebChromeClient());
        mWebView.setWebViewClient(new LauncherWebViewClient());
        // mSettings must be assigned before initializePreferences, which reads it.
        mSettings = mWebView.getSettings();
        initializeSettings(mWebView.getSettings(), this);
        initializePreferences ();
        mToolbar.setNavigationIcon(R.drawable.ic_navigation_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The launching intent is handled last because handleNewIntent loads into the WebView
        // configured above.
        Intent intent = getIntent();
        if (intent != null) {
            handleNewIntent(intent);
        }

    }

    /**
     * Sets the mobile user agent and re-applies the JavaScript flags; it needs mSettings from
     * onCreate.
     */
    public synchronized void initializePreferences() {
        mSettings.setUserAgentString(Constants.getMobileUserAgent(this));
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Applies cookie, storage, zoom, file-access and geolocation settings; the third-party cookie
     * call takes mWebView, so it must run after the view is found.
     */
    public void initializeSettings(WebSettings settings, Context context) {

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setGeolocationEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Mode 0 is Context.MODE_PRIVATE; the directory is created if absent and its path becomes
        // the geolocation database location.
        String databasePath = context.getDir("geolocation", 0).getPath();
        settings.setGeolocationDatabasePath(databasePath);
    }

    @Override
    protected void onPause() {
        // Finishes a still-open action mode, such as a text selection, before pausing; the weak
        // reference may already be cleared, so each step is checked.
        if (actionModeRef != null && !actionModeRef.isEnqueued() && actionModeRef.get() != null) {
            actionModeRef.get().finish();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an interstitial shown on exit closes the browser
        if (resumedFromAppLovinAd && !isDestroyed()) {
            this.finish();
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleNewIntent(newIntent);
    }

    /**
     * With no data URI the intent is ignored entirely, so location and source keep their previous
     * values.
     */
    void handleNewIntent(Intent intent) {
        Uri uri = intent.getData();
        if(uri == null)
            return;
        else if(uri.toString().startsWith("intent://")){
            try {
                Intent i = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setComponent(null);
                i.setSelector(null);
                startActivity(i);
                // After a successful hand-off the browser closes; if parsing or starting fails,
                // the URI falls through and, as it does not start with http, goes to searchTheWeb
                // as text.
                finish();
                return;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Extras overwrite the fields only when present, so a later intent without them keeps the
        // earlier values.
        String location = intent.getStringExtra("location");
        if(location != null) {
            this.location = location;
        }
        String placementLocation = intent.getStringExtra("source");
        if(placementLocation != null) {
            this.source = placementLocation;
        }
        // The http prefix covers both http and https; any other text goes through searchTheWeb,
        // which decides between address and search.
        if(uri.toString().startsWith("http"))
            mWebView.loadUrl(uri.toString());
        else
            searchTheWeb(uri.toString());
        mWebView.setWebChromeClient(mWebViewChromeClient);
        mWebView.setWebViewClient(mWebViewClient);

        // This location is the local extra from this intent, not the field, so only an intent that
        // itself carries the featured-content location can create the manager.
        if (location != null && location.equalsIgnoreCase(AdPlacementFormats.FEATURED_CONTENT.getAdType())) {
            if (source != null) {
                if (source.equalsIgnoreCase(Placement.NEWS_TAB.getLocation())) {
                    sourcePlacement = Placement.NEWS_TAB;
                } else if (source.equalsIgnoreCase(Placement.SEARCH.getLocation())) {
                    sourcePlacement = Placement.SEARCH;
                } else if (source.equalsIgnoreCase(Placement.NOTIFICATION_PANEL.getLocation())) {
                    sourcePlacement = Placement.NOTIFICATION_PANEL;
                }
                // The manager is created at most once per activity; a later intent with another
                // source neither replaces it nor clears sourcePlacement.
                if (sourcePlacement != null && interstitialManager == null) {
                    interstitialManager = new InterstitialMediationManager(this, sourcePlacement);
                }
            }
        }
    }
    /**
     * Weak so the activity does not keep an ended action mode alive; only used by onPause.
     */
    private WeakReference<ActionMode> actionModeRef;

    @Nullable
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // Records each action mode the activity starts so onPause can finish it.
        ActionMode actionMode = super.startActionMode(callback, type);
        actionModeRef = new WeakReference<>(actionMode);
        return actionMode;
    }

    @Override
    public void onBackPressed() {

        // Page history is walked first; the interstitial or close happens only when the WebView
        // cannot go back.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {

            if(interstitialManager != null && !isPremiumUser) {
                // When the ad shows, the activity stays open until onResume sees the flag after
                // the ad closes; if it fails to show, the browser closes at once.
                interstitialManager.showInterstitial(new InterstitialMediationManager.InterstitialAdCallback() {

                    @Override
                    public void onAdShowed() {
                        resumedFromAppLovinAd = true;
                    }

                    @Override
                    public void onAdFailedToShow() {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy, and the interstitial is released if one
        // was created.
        destroyWebView();
        if(interstitialManager!= null) {
            interstitialManager.destroyInterstitial();
        }
        super.onDestroy();
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // Clients are detached first so loading the blank page does not reach updateUrl or the
            // progress bar, and the field is nulled so later null checks skip the destroyed view.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.browser_share:
                // Shares the page title and URL joined as title - url through the system chooser;
                // the method returns false even for this handled item.
                ShareCompat.IntentBuilder.from(this)
                        .setText(mWebView.getTitle() + " - " + mWebView.getUrl())
                        .startChooser();
                break;
        }
        return false;
    }

    /**
     * Palette runs asynchronously; the vibrant swatch falls back to the primary color, and the
     * alpha is forced to opaque by ORing in 0xFF000000.
     */
    private void changeToolbarBackground(Bitmap favicon) {

        Palette.from(favicon).generate(new Palette.PaletteAsyncListener() {
            public void onGenerated(Palette toolbarPalette) {

                int vibrantColor =
                        toolbarPalette.getVibrantColor(getResources().getColor(R.color.primary));
                int gradientColor = vibrantColor | 0xFF000000;
                if (isColorTooDark(gradientColor)) {
                    // Color is too dark, lighten it
                    gradientColor = mixTwoColors(getResources().getColor(R.color.primary), gradientColor, 0.25f);
                }
                // Animates over 300 ms from the toolbar's drawing-cache background color to the
                // new color, setting the background on each frame.
                ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), mToolbar.getDrawingCacheBackgroundColor(), gradientColor);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        mToolbar.setBackgroundColor(animatedValue);
                    }
                });
                anim.setDuration(300);
                anim.start();

            }
        });
    }
    private class SearchClass {
    public class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean b) {

            // Losing focus asks updateUrl to refresh the bar, which it only does once the bar no
            // longer has focus.
            if (!b && mWebView != null) {
                updateUrl("", true, "onFocusChange");
            } else if (b && mWebView != null) {
                String currentUrl = mWebView.getUrl();
                // File URLs and URLs containing astrobrowser leave the bar empty instead of
                // showing the address.
                if (currentUrl != null && !currentUrl.startsWith("file://")) {
                    if (currentUrl.contains("astrobrowser")) {
                        urlBar.setText("");
                    } else {
                        updateUrl(currentUrl, true, "onFocusChange");
                    }
                } else {
                    urlBar.setText("");
                }
                ((AutoCompleteTextView) view).selectAll();
            }

            Animation animation = new Animation() {
                @Override
                public boolean willChangeBounds() {
                    return true;
                }


                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {

                }
            };
            animation.setDuration(300); // in ms
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                }
            }, 100);

            // The keyboard is hidden only when the bar loses focus.
            if (!b) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(urlBar.getWindowToken(), 0);
            }
        }
    }

    public class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning false leaves every touch to the bar's default handling.
            return false;
        }
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Any of the listed IME actions, or an Enter key event, runs the search; returning
            // true consumes it so the IME does not act further.
            if (i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(urlBar.getWindowToken(), 0);
                // The origin is set before searchTheWeb, whose search branch sets it again.
                location = "url_bar";
                searchTheWeb(urlBar.getText().toString());
                if (mWebView != null) {
                    mWebView.requestFocus();
                }
                return true;
            }
            return false;
        }
    }

    public class KeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (i == KeyEvent.KEYCODE_ENTER) {
                // Enter key-up events are consumed without acting, so one press searches once, on
                // key-down.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(urlBar.getWindowToken(), 0);
                searchTheWeb(urlBar.getText().toString());
                // The bar shows the word Search after submitting until a page callback rewrites
                // it.
                urlBar.setText("Search");
                if (mWebView != null) {
                    mWebView.requestFocus();
                }
                return true;
            }
            return false;
        }
    }
    }
    class LauncherWebViewClient extends WebViewClient {

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();
            if (url.startsWith("market:") ||
                    url.startsWith("https://market")) {
            try {
            String id = request.getUrl().toString().split("id=")[1];
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)
            ));
            }catch (Exception ex){
                ex.printStackTrace();
            }

            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Timber.d( "shouldOverrideUrlLoading: %s", url );
            // PDFs, mail links and phone links go to other apps, and returning true stops the
            // WebView from loading them.
            if (url.endsWith(".pdf")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (url.startsWith("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = newEmailIntent(BrowserActivity.this, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                startActivity(i);
                // After handing off a mail or phone link the current page is reloaded.
                webView.reload();
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                webView.reload();
                return true;
            }
            // Search result URLs are logged to both AppsFlyer and Firebase on every navigation to
            // them; the trackingSet dedup in updateUrl does not apply here.
            if (url.contains("search.yahoo") || url.contains("https://search.portal-one.example/search?q=")) {
                Timber.d("Tracking YHS search");
                AppsFlyerLib.getInstance().logEvent(BrowserActivity.this,"yhs_search", null);
                FirebaseAnalytics.getInstance(BrowserActivity.this).logEvent("yhs_search", null);
            }
            // The caller argument here is the current page URL, not a label, so it does not match
            // the OnPageStarted check in updateUrl.
            updateUrl(url, true, mWebView.getUrl());
            return super.shouldOverrideUrlLoading(webView, request);
        }

        /**
         * Builds a send intent with one recipient; the message/rfc822 type limits the chooser to
         * apps that handle email.
         */
        private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
            email.putExtra(Intent.EXTRA_TEXT, body);
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
            email.putExtra(Intent.EXTRA_CC, cc);
            email.setType("message/rfc822");
            return email;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs only while the WebView is on screen; shorter is false, so the bar would show
            // the full URL rather than the domain.
            if (mWebView != null && mWebView.isShown()) {
                updateUrl(url, false, "OnPageStarted");
            }
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            // On finish the bar switches to the shortened domain form.
            if (view.isShown()){
                updateUrl(url, true,"OnPageFinished");
                view.postInvalidate();
            }

        }
    }
    class LauncherWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The subtitle shows the WebView's current URL next to the new title.
            mToolbar.setTitle(title);
            mToolbar.setSubtitle(view.getUrl());
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap favicon) {
            changeToolbarBackground(favicon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is shown again when a new load reports under 100, and hidden at exactly 100.
            if (newProgress < 100 && mProgress.getVisibility() == ProgressBar.GONE) {
                mProgress.setVisibility(ProgressBar.VISIBLE);
            }
            mProgress.setProgress(newProgress);
            if (newProgress == 100) {
                mProgress.setVisibility(ProgressBar.GONE);
            }
        }
    }

    void searchTheWeb(String stringUrl) {
        // The empty check runs before trimming, so only an exactly empty string returns early.
        if (stringUrl.equals("")) {
            return;
        }

        final String searchEngine = PreferenceManager.getInstance(getApplication()).getSearchEngine();
        final String query;
        query = stringUrl.trim();
        if (mWebView != null) {
            // Any load in progress is stopped before the new one starts.
            mWebView.stopLoading();
        }
        String url = query;
        if (query.startsWith("www.")) {
            url = "https://" + query;
        } else if (query.startsWith("ftp.")) {
            url = "ftp://" + query;
        }
        boolean isDotCom = url.contains(".");
        boolean isIp = TextUtils.isDigitsOnly(url.replace(".", "")) &&
                url.replace(".", "").length() >= 4 && url.contains(".");
        boolean isInternalCall = url.contains("about:");
        boolean hasProtocol = url.startsWith("ftp://") ||
                url.startsWith("http://") ||
                url.startsWith("file://") ||
                url.startsWith("https://") ||
                isIp;
        // Any space or the absence of a dot makes it a search, e.g. cats or red shoes, while
        // example.org loads as an address.
        boolean searchQuery = url.contains(" ") ||
                !isDotCom;
        if (isIp && (!url.startsWith("http://") || !url.startsWith("https://"))) {
            url = "https://" + url;
        }
        if (searchQuery && !isInternalCall) {
            // Searches are tagged as coming from the URL bar before the asynchronous parameter
            // lookups run.
            location = "url_bar";
            String finalQuery = url;
            Utils.getEventParams(true, new Utils.ParamsCallback() {
                @Override
                public void onReady(String params) {
                    Utils.getTypeParam(new MinifiedJsonCallback() {
                        @Override
                        public void onReady(String type) {
                            String canonicalSearchEngine;
                            // A null or default engine gets the default search host with the event
                            // params and type appended; any other engine gets only the encoded
                            // query appended.
                            if (searchEngine == null || searchEngine.equals("https://search.portal-one.example/search?q=")) {
                                canonicalSearchEngine = "https://search.portal-one.example/search?q=";
                                canonicalSearchEngine += URLEncoder.encode(finalQuery) + params + "&type=" + type;
                            } else if (("https://search.portal-one.example/search?q=").equals(searchEngine)) {
                                canonicalSearchEngine = "https://search.portal-one.example/search?q=";
                                canonicalSearchEngine += URLEncoder.encode(finalQuery) + params + "&type=" + type;
                            } else {
                                canonicalSearchEngine = searchEngine + URLEncoder.encode(finalQuery);
                            }
                            Timber.d( canonicalSearchEngine );
                            String urlToLoad = canonicalSearchEngine;
                            // The load is posted to the UI thread and skipped if the WebView was
                            // destroyed while the callbacks were pending.
                            BrowserActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mWebView != null) {
                                        mWebView.loadUrl(urlToLoad);
                                    }
                                }

                            });
                        }
                    } ,"url_bar");
                }
            });
        } else {
            if (!hasProtocol) {
                mWebView.loadUrl("https://" + url);
            } else {
                mWebView.loadUrl(url);

            }
        }
        // Logged for every non-empty input, search or address, using the possibly rewritten url as
        // the term.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, url);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "address_bar_search");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }

    public void updateUrl(String url, boolean shorter, String caller) {
        // Nothing changes while the bar has focus, so text the user is typing is never overwritten
        // by page events.
        if (url != null && urlBar != null) {
            if (!urlBar.hasFocus()) {
                if (url.startsWith("file://")) {
                    url = "";
                }
                // The homepage URL blanks the bar and returns before any tracking or location
                // update.
                if (url.startsWith("http://www.portal-one.example/")) {
                    urlBar.setText("");
                    return;
                }

                if("OnPageStarted".equals(caller)) {
                    // On page start, an empty bar or a bar still showing the homepage marks the
                    // search as coming from the homepage.
                    searchFromHomePage = urlBar.getText().toString().isEmpty() || urlBar.getText().toString().contains("http://www.portal-one.example/");
                    // An existing location is kept; otherwise it becomes homepage or serp based on
                    // the flag just computed.
                    location = location != null ? location : searchFromHomePage ? "homepage" : "serp";
                }

                if (url.contains("https://www.bing.com/aclick") && caller.contains("search.yahoo.com")) {
                }
                if (url.contains("https://search.portal-one.example/search?q=")||
                    url.contains("search.yahoo")) {
                    try {
                        String finalUrl = url;
                        if (finalUrl.lastIndexOf("q=") >= 0) {
                            // The q parameter is the tracked query; each exact URL is reported
                            // once, and location is then cleared for the next search.
                            String query = Uri.parse(url).getQueryParameter("q");

                            if (trackingSet.add(url)) {
                                Utils.trackSearch(query, location, source);
                            }
                            Timber.d( "Update browser with url: %s | called from: %s", url, caller );
                            searchFromHomePage = false;
                            location = null;
                        } else {
                            searchFromHomePage = true;
                        }
                    } catch (Exception ex) {
                        // A URL that fails to parse blanks the bar instead of propagating the
                        // error.
                        urlBar.setText("");
                    }
                } else {
                    // For search URLs the bar text is left as it was; other pages are blanked when
                    // hidden, shortened to the domain when shorter is true, or shown in full.
                    if (isHiddenUrl(url)) {
                        urlBar.setText("");
                    } else if (shorter && !url.startsWith("file://")) {
                        final String temp = Utils.getDomainName(url.replaceFirst("https://", ""));
                        if (!isHiddenUrl(temp)) {
                            urlBar.setText(temp);
                        }
                    } else {
                        urlBar.setText(url.startsWith("file://") ? "" : url);
                    }
                }
            }
        }
    }

    /**
     * A substring match against a fixed host list; a match blanks the URL bar rather than showing
     * the address.
     */
    private boolean isHiddenUrl(String temp) {
        return temp.contains("search.portal-one.example") ||
                temp.contains("feed-two.example") ||
                temp.contains("adp.tiles-three.example") ||
                temp.contains("adp-10040.tiles-three.example") ||
                temp.contains("adp-10060.tiles-three.example") ||
                temp.contains("adp-10070.tiles-three.example") ||
                temp.contains("adp-10080.tiles-three.example") ||
                temp.contains("adp-10150.tiles-three.example") ;


    }

    // Weighted luminance of the color, spread to a grey and compared against a fixed grey level
    public static boolean isColorTooDark(int color) {
        // Each channel is scaled by its weight and truncated: white gives 76 + 150 + 28 = 254,
        // which spread over three bytes is well above the threshold, while black gives 0 and
        // counts as dark.
        int BLUE = 0x000000FF;
        int GREEN = 0x0000FF00;
        int RED = 0x00FF0000;
        int redValue = (int) ((float) ((color & RED) >> 16) * 0.3f) & 0xFF;
        int blueValue = (int) ((float) (color & BLUE) * 0.11) & 0xFF;
        int greenValue = (int) ((float) ((color & GREEN) >> 8) * 0.59) & 0xFF;
        int sum = redValue + blueValue + greenValue;
        // Masking keeps the sum in one byte before it is copied into the three channel positions.
        sum &= 0xFF;
        return (sum + (sum<< 16) + (sum<< 8)) < 7500402;


    }

    /**
     * amount weights color1 and the remainder weights color2: with amount 0.25, reds of 200 and 40
     * give 50 + 30 = 80; the input alphas are ignored.
     */
    public static int mixTwoColors(int color1, int color2, float amount) {
        final byte ALPHA_CHANNEL = 24;
        final byte RED_CHANNEL   = 16;
        final byte GREEN_CHANNEL = 8;
        final byte BLUE_CHANNEL  = 0;
        final float inverseAmount = 1.0f - amount;
        // amount is expected to lie between 0 and 1; outside that range a channel can exceed 255,
        // and the 0xff mask wraps it rather than clamping.
        int r = ((int)(((float)(color1 >> RED_CHANNEL & 0xff )*amount) +
                ((float)(color2 >> RED_CHANNEL & 0xff )*inverseAmount))) & 0xff;
        int g = ((int)(((float)(color1 >> GREEN_CHANNEL & 0xff )*amount) +
                ((float)(color2 >> GREEN_CHANNEL & 0xff )*inverseAmount))) & 0xff;
        int b = ((int)(((float)(color1& 0xff )*amount) +
                ((float)(color2 & 0xff )*inverseAmount))) & 0xff;

        // The result is always fully opaque
        return 0xff << ALPHA_CHANNEL | r << RED_CHANNEL | g << GREEN_CHANNEL | b << BLUE_CHANNEL;
    }
}
