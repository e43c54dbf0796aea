package com.dravirio.home.browser

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Job 3: the browser loads a typed URL, re-targets an intent:// link and shares the page. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private fun browser(url: String): BrowserActivity {
        com.dravirio.home.search.SearchTestSupport.initWork()
        return Robolectric.buildActivity(
            BrowserActivity::class.java,
            Intent("com.applock.launcher.action.BROWSER", Uri.parse(url)).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
        ).setup().get()
    }

    @Test
    fun loadsTypedUrl() {
        val activity = browser("https://start.example/")
        assertEquals("https://start.example/", shadowOf(activity.webView!!).lastLoadedUrl)

        activity.urlBar!!.setText("news.example/today")
        activity.urlBar!!.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://news.example/today", shadowOf(activity.webView!!).lastLoadedUrl)
    }

    @Test
    fun intentLinkIsRetargeted() {
        val activity = browser("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;component=com.example.scanner/.Scan;end")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        assertNull(started.component)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals("zxing://scan/", started.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharesPage() {
        val activity = browser("https://start.example/page")
        activity.onMenuItemClick(RoboMenuItem(com.dravirio.home.R.id.browser_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" - https://start.example/page"))
    }
}
