/*
 * A WebView that configures itself in both constructors: JavaScript, cookies including third-party
 * ones, DOM storage, zoom without on-screen controls, blocked file and mixed-content access, and
 * the default user agent. It installs its own chrome and page clients and holds a toolbar, a
 * source string and a last URL for other code to set and read. On detach it drops the toolbar, the
 * last URL and both clients before calling the superclass.
 */
package com.dravirio.home.browser;

import app.search.MultiModeWebViewClient;

import app.home.ui.BrowserChromeClient;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import timber.log.Timber;

public class UtilityWebView extends WebView  {

    public Toolbar toolbar;

    public String source;

    public String lastUrl;


    /**
     * Holds the same object getSettings returns, kept so the synchronized block in initialize can
     * use it.
     */
    public WebSettings settings;


    public static final int DEFAULT_DIR_MODE = Context.MODE_PRIVATE;


    public UtilityWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public UtilityWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing these drops the view's references to the toolbar and both clients once it
        // leaves the window.
        toolbar = null;
        lastUrl = null;
        setWebChromeClient(null);
        setWebViewClient(null);
        super.onDetachedFromWindow();
    }

    public final void initialize(@NonNull Context context) {
        getSettings().setJavaScriptEnabled(true);
        setDrawingCacheBackgroundColor(0x00000000);
        setFocusableInTouchMode(true);
        setFocusable(true);
        setWillNotCacheDrawing(true);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        setBackground(null);
        // getRootView returns the view itself while it is not attached, so when called from the
        // constructor this clears the view's own background again.
        if(getRootView() != null)
            getRootView().setBackground(null);
        setScrollbarFadingEnabled(true);
        setSaveEnabled(true);

        setWebChromeClient(new BrowserChromeClient(this, 2));
        setWebViewClient(new MultiModeWebViewClient(this, 3));

        settings = getSettings();
    WebSettings settings = getSettings();
        Context appContext = getContext();
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this,true);
        // Blocks insecure subresources from loading on secure pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // getDir creates the directory if it does not exist, and MODE_PRIVATE limits access to
        // this app.
        settings.setGeolocationDatabasePath(appContext.getDir("geolocation", UtilityWebView.DEFAULT_DIR_MODE).getPath());

        // Holds the view's lock while setting the user agent and JavaScript window options; if
        // getDefaultUserAgent throws, the exception is logged and the empty string is set.
        synchronized (this) {
            WebSettings webSettings = this.settings;
            Context userAgentContext = getContext();
            String defaultUserAgent;
            try {
                defaultUserAgent = WebSettings.getDefaultUserAgent(userAgentContext);
            } catch (Exception e) {
                Timber.j(e, "getMobileUserAgent failed");
                defaultUserAgent = "";
            }
            webSettings.setUserAgentString(defaultUserAgent);
            this.settings.setJavaScriptEnabled(true);
            this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
    }


    public void setSource(String source) {
        this.source = source;
    }


    public void setmToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
