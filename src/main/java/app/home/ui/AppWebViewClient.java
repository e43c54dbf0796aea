/*
 * Uses the platform's default WebView page handling unchanged, as nothing is overridden.
 */
package app.home.ui;

import android.webkit.WebViewClient;

public final class AppWebViewClient extends WebViewClient {
}
