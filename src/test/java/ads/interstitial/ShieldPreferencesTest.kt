package ads.interstitial

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShieldPreferencesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aFreshStoreHasNoScanAndIsNotSecure() {
        val prefs = ShieldPreferences(context)
        assertEquals(-1L, prefs.lastScanTime())
        assertEquals(-1L, prefs.lastScanMillis)
        assertFalse(prefs.isSecure())
        prefs.lastTimeAntivirusScanned = 1_000L
        assertEquals(1_000L, prefs.getLastScanTime())
        assertTrue(prefs.isSecure())
        prefs.prefs.edit().putInt("last_av_scan_risks", 2).apply()
        assertFalse(prefs.isSecure())
    }

    @Test
    fun installScanningWaitsForTheDataSafetyConsent() {
        val prefs = ShieldPreferences(context)
        assertFalse(prefs.isScanEnabled())
        // The consent dialog stores this key; the settings switch reads it back.
        context.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_shield_data_safety_consent_accepted", true).apply()
        assertTrue(ShieldPreferences(context).hasOverlayPermission())
        assertTrue(prefs.isScanEnabled())
    }

    @Test
    fun thePinIsOneValueUnderEveryName() {
        val prefs = ShieldPreferences(context)
        prefs.setShieldPin("encoded")
        assertEquals("encoded", prefs.getMessage())
        assertEquals("encoded", prefs.getMasterPassword())
        prefs.setMasterPassword(null)
        assertNull(prefs.shieldPasscode)
    }

    @Test
    fun savedNetworksRoundTripThroughTheTypeToken() {
        val prefs = ShieldPreferences(context)
        assertTrue(prefs.ssidList.isEmpty())
        prefs.ssidList = arrayListOf("Home", "Office")
        assertEquals(listOf("Home", "Office"), ShieldPreferences(context).ssidList)
        assertTrue(prefs.scanTimes.isEmpty())
    }
}
