package com.dravirio.home.shield

import ads.interstitial.ShieldPreferences
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.dravirio.home.shield.ui.activities.TransparentActivity
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import java.time.Duration
import security.PinCipher

/** App lock jobs from their entry points, on the application the manifest names. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun initWorkManager() {
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    private fun find(manager: FragmentManager): ShieldLockscreenFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? ShieldLockscreenFragment ?: find(it.childFragmentManager) }

    private val ShieldLockscreenFragment.keys
        get() = binding!!.let { listOf(it.key0, it.key1, it.key2, it.key3, it.key4, it.key5, it.key6, it.key7, it.key8, it.key9) }

    /** Opens the PIN overlay as AppCheckService does for a locked app. */
    private fun openLockscreen(): ShieldLockscreenFragment {
        val intent = Intent(app, TransparentActivity::class.java).putExtra("PACKAGE_NAME", "com.example.mail")
        val activity = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup().get()
        idle()
        return find(activity.supportFragmentManager)!!
    }

    /** Types the PIN on the overlay, returns the toast. */
    private fun typeOnLockscreen(pin: String): String? {
        val keys = openLockscreen().keys
        pin.forEach { keys[it - '0'].performClick(); idle() }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun firstUseCreatesAndStoresThePin() {
        assertEquals(null, ShieldPreferences.getInstance(app).getMessage())
        val lock = openLockscreen()
        "2580".forEach { lock.keys[it - '0'].performClick(); idle() }
        lock.binding!!.keyNext.performClick()
        idle()
        assertTrue(PinCipher().check(ShieldPreferences.getInstance(app).getMessage()!!, "2580"))
    }

    @Test
    fun lockedAppOpensOnlyWithTheRightPin() {
        ShieldPreferences.getInstance(app).setLockscreenCode(PinCipher().encode("1234"))
        assertEquals("Wrong pin", typeOnLockscreen("4321"))
        assertEquals("com.your.package.ACTION_PIN_FAILURE", shadowOf(app).broadcastIntents.last().action)
        assertEquals("Code successful", typeOnLockscreen("1234"))
        val success = shadowOf(app).broadcastIntents.last()
        assertEquals("com.your.package.ACTION_PIN_SUCCESS", success.action)
        assertEquals("com.example.mail", success.getStringExtra("packageName"))
    }

    @Test
    fun forgottenPinIsResetThroughTheSecurityQuestion() {
        val prefs = ShieldPreferences.getInstance(app)
        prefs.setLockscreenCode(PinCipher().encode("1234"))
        prefs.setShieldSecurityAnswer("Rex")
        val settings = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        settings.binding.resetPassItem.performClick()
        idle()
        val check = settings.supportFragmentManager.findFragmentByTag("check_security_answer_dialog")!!.view!!
        check.findViewById<EditText>(ResourceIds.check_answer_answer).setText("Rex")
        check.findViewById<View>(ResourceIds.check_answer_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, prefs.getMessage())
        assertTrue(settings.supportFragmentManager.findFragmentByTag("shield_lockscreen_fragment") is ShieldLockscreenDialogFragment)
    }
}
