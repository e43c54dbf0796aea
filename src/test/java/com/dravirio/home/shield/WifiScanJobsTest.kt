package com.dravirio.home.shield

import android.Manifest
import ads.interstitial.ShieldPreferences
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import androidx.work.ListenableWorker
import com.dravirio.home.notifications.workerParams
import com.dravirio.home.search.SearchTestSupport
import com.dravirio.home.shield.data.workers.WifiPushWorker
import com.dravirio.home.shield.services.NetworkBroadcastReceiver
import com.dravirio.home.windowalert.OverlayManager
import com.dravirio.home.windowalert.WindowAlertService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowSettings
import wifiscan.WifiScanResult
import wifiscan.TaskItem
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.nsd.NsdManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.TaskRunnable
import app.handlers.CallbackHolder
import app.shield.apps.ErrorState
import app.shield.apps.Finished
import app.shield.apps.Progress
import app.shield.apps.Started
import com.dravirio.home.R
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.dravirio.home.shield.ui.fragments.WifiConnectedDevicesFragment
import com.dravirio.home.shield.ui.fragments.WifiScannerFragment
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import stubserver.StubServer
import wifiscan.WifiAttackType
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Wi-Fi scan's jobs. The device (Robolectric's network and Wi-Fi shadows) is connected to the
 * Wi-Fi network "Cafe" as 127.0.0.2 behind the gateway 127.0.0.1, so the subnet the scan probes is
 * this machine's loopback.
 */
@RunWith(RobolectricTestRunner::class)
class WifiScanJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val wifiManager get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock going along, until [done] holds or a minute has passed. */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(20)
        }
        idle()
    }

    @Before
    fun device() {
        SearchTestSupport.initWork()
        StubServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        shadowOf(cm).setActiveNetworkInfo(wifi)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        wifiManager.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Cafe")
        shadowOf(info).setBSSID("f0:d1:a9:00:00:01")
        shadowOf(info).setNetworkId(1)
        shadowOf(info).setInetAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 2)))
        shadowOf(wifiManager).setConnectionInfo(info)
        ShieldPreferences.instance = null
        // Little-endian as Android stores it: 127.0.0.1.
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f; ipAddress = 0x0200007f })
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Pixel 8")
    }

    @After
    fun stop() = StubServer.stop()

    /** The scanner screen as WifiScanActivity opens it. */
    private fun openScanner(): WifiScannerFragment {
        val activity = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("wifi_scanner_fragment") as WifiScannerFragment
    }

    private fun networkSecuredBy(capabilities: String) {
        shadowOf(wifiManager).setScanResults(listOf(ScanResult().apply { SSID = "Cafe"; this.capabilities = capabilities }))
    }

    /**
     * The scan from behind the key check, on the SDK's worker as the scan's runnable runs it; its
     * states as the client reports them. A scan asked to stop ([stopped]) rates the network's
     * checks and lists no devices.
     */
    private fun scanBehindTheKeyCheck(stopped: Boolean): List<Any?> {
        val client = WifiScanClient(CallbackHolder(app, 7))
        val states = Channel<Any?>(Channel.UNLIMITED)
        client.g = wifiscan.WifiScanEventCallback(states)
        client.h = stopped
        // The network's service discovery has started (and announces nothing).
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        nsd.getDiscoveryListeners("_services._dns-sd._udp")!!.forEach { it.onDiscoveryStarted("_services._dns-sd._udp") }
        Thread { TaskRunnable.scanNetwork(client, TaskRunnable.probeSubnet(client)) }.start()
        val received = ArrayList<Any?>()
        awaitOnMain {
            generateSequence { states.tryReceive().getOrNull() }.forEach { received += it }
            states.isClosedForReceive
        }
        return received
    }

    private fun wifiAuthLevel(states: List<Any?>) =
        states.filterIsInstance<Progress>().single { it.item?.type == WifiAttackType.WifiAuth }.item!!.level

    @Test
    fun scanFromItsScreenReachesTheKeyCheckWhichRefuses() {
        val activity = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("wifi_scanner_fragment") as WifiScannerFragment
        val states = CopyOnWriteArrayList<Any>()
        GlobalScope.launch(Dispatchers.Unconfined) { fragment.getViewModel().flow.collect { states.add(it) } }

        fragment.binding!!.appLockCard.mbWifiScan.performClick()
        awaitOnMain { activity.isFinishing && fragment.getViewModel().scanJob?.isCompleted == true }

        // The scan started, the key check refused it (8: invalid key) and failed its flow (-1), and the screen closed.
        assertEquals(listOf(Started, ErrorState(8), ErrorState(-1)), states.toList())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun behindTheKeyCheckOpenNetworkIsAtRiskWpa2SafeAndDevicesAreListedWithTheirVendor() {
        networkSecuredBy("[WPA2-PSK-CCMP][ESS]")
        assertEquals(0, wifiAuthLevel(scanBehindTheKeyCheck(stopped = true)))
        networkSecuredBy("[ESS]")
        val states = scanBehindTheKeyCheck(stopped = false)
        assertEquals(1, wifiAuthLevel(states))
        val result = states.filterIsInstance<Finished>().single().result
        assertEquals(WifiAttackType.values().toList(), result.risks.map { it.type })

        // The result on the scanner screen: the devices are listed; "View all" lists each with its vendor.
        val fragment = openScanner()
        fragment.getViewModel().flow.tryEmit(Finished(result))
        val card = fragment.binding!!.appLockCard
        awaitOnMain { card.rvDevices.adapter != null }
        assertEquals("Threats detected", fragment.binding!!.topSectionStatusText.text.toString())
        assertEquals(result.devices.size, card.rvDevices.adapter!!.itemCount)
        card.llViewAll.performClick()
        idle()
        val list = fragment.childFragmentManager.findFragmentByTag("wifi_connected_devices_fragment") as WifiConnectedDevicesFragment
        assertEquals(result.devices.size.toString(), list.binding!!.devicesCountTextView.text.toString())
        // This device (127.0.0.2) among the loopback hosts the probes reached.
        val rows = list.binding!!.devicesRecyclerView
        val own = result.devices.indexOfFirst { it.ip == "127.0.0.2" }
        rows.scrollToPosition(own)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(own)!!.itemView
        assertEquals("127.0.0.2", row.findViewById<TextView>(R.id.tv_ip_address).text.toString())
        assertEquals("Google", row.findViewById<TextView>(R.id.tv_device_vendor_name).text.toString())
        assertEquals("Pixel 8", row.findViewById<TextView>(R.id.tv_device_name).text.toString())
        // The result's PIN card: its "Create PIN" button opens PIN creation.
        fragment.binding!!.pinCard.pinResolveButton.performClick()
        awaitOnMain { fragment.childFragmentManager.findFragmentByTag("shield_lockscreen_dialog_tag") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("shield_lockscreen_dialog_tag") != null)
    }

    @Test
    fun trustingTheScannedNetworkIsStoredAndShownAgain() {
        val threats = WifiScanResult().apply { ssid = "\"Cafe\""; risks = listOf(TaskItem(WifiAttackType.WifiAuth, 1)) }
        val first = openScanner()
        assertEquals(View.VISIBLE, first.binding!!.trustBanner.visibility)
        first.getViewModel().flow.tryEmit(Finished(threats))
        val trust = first.binding!!.appLockCard.tvTrustNetwork
        awaitOnMain { trust.visibility == View.VISIBLE && trust.hasOnClickListeners() }
        trust.performClick()
        assertEquals(setOf("\"Cafe\""), ShieldPreferences.getInstance(app).trustedWifiNetworks)

        // Shown again: the next scanner screen has no trust banner and shows the recorded scan, and
        // the same threats offer no trust.
        val again = openScanner()
        assertEquals(View.GONE, again.binding!!.trustBanner.visibility)
        awaitOnMain { again.binding!!.appLockCard.tvLastScanActual.text.isNotEmpty() }
        assertEquals("Today", again.binding!!.appLockCard.tvLastScanActual.text.toString())
        again.getViewModel().flow.tryEmit(Finished(threats))
        val trustAgain = again.binding!!.appLockCard.tvTrustNetwork
        awaitOnMain { trustAgain.hasOnClickListeners() }
        assertEquals(View.GONE, trustAgain.visibility)
    }

    @Test
    fun aScanMadeAYearAgoShowsTheDaysSince() {
        val yearAgo = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) }
        ShieldPreferences.getInstance(app).lastTimeWiFiScanned = yearAgo.timeInMillis
        val last = openScanner().binding!!.appLockCard.tvLastScanActual
        awaitOnMain { last.text.isNotEmpty() }
        val days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now().minusYears(1), java.time.LocalDate.now())
        assertEquals("$days day ago", last.text.toString())
    }

    @Test
    fun joiningANewNetworkPostsTheAlertAndThePushWorkerTheNotification() {
        ShadowSettings.setCanDrawOverlays(true)
        // The overlay service, bound as on a device.
        val service = Robolectric.setupService(WindowAlertService::class.java)
        val intent = Intent(app, WindowAlertService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))

        // The launcher's network receiver hears the device join "Cafe".
        NetworkBroadcastReceiver().onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        idle()
        val alert = OverlayManager.getInstance().alertsByKey["wifi_network_overlay"]!!
        alert.view.findViewById<View>(R.id.network_yes_btn).performClick()
        idle()
        assertEquals(WifiScanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(OverlayManager.getInstance().alertsByKey["wifi_network_overlay"])
        // The same network again raises no alert.
        NetworkBroadcastReceiver().onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        idle()
        assertNull(OverlayManager.getInstance().alertsByKey["wifi_network_overlay"])

        // The Wi-Fi push worker's notification opens the scan.
        assertEquals(ListenableWorker.Result.success(), runBlocking { WifiPushWorker(app, workerParams()).doWork() })
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(232)
        assertEquals(WifiScanActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        val content = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Enable Wifi Protection", content.findViewById<TextView>(R.id.mask_notif_title).text.toString())
    }
}
