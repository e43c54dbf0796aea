package com.renlalin.vpnsdk

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.work.ListenableWorker
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.notifications.workerParams
import com.dravirio.home.search.SearchTestSupport
import com.dravirio.home.shield.data.workers.DisconnectVpnWorker
import com.dravirio.home.shield.ui.activities.VpnActivity
import com.selsano.openvpn.OpenVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.VpnRepository
import stubserver.StubServer
import vpn.VpnController
import vpn.VpnStorage
import java.io.File

/** Job 5: the VPN screen against the API stand-in, a free user's connection, and the trial's end. */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StubServer.start()
        SearchTestSupport.initWork()
        VpnController.initialized = false
    }

    @After
    fun stop() = StubServer.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** What Android does with the SDK's start of the tunnel service: creates it, and lists it as running. */
    private fun startTunnel(intent: Intent): OpenVPNService {
        val tunnel = Robolectric.buildService(OpenVPNService::class.java, intent).create().startCommand(0, 1).get()
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, OpenVPNService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        return tunnel
    }

    @Test
    fun screenListsTheApiServersAndAFreeUserConnectsThroughTheTunnelStatesAndDisconnects() {
        val activity = Robolectric.buildActivity(VpnActivity::class.java, Intent(app, VpnActivity::class.java)).setup().get()
        val view = (activity.supportFragmentManager.findFragmentByTag("vpn_main_frag") as DialogFragment).requireView()
        val servers = view.findViewById<ListView>(R.id.vpn_servers)
        val account = view.findViewById<TextView>(R.id.vpn_account)
        val state = view.findViewById<TextView>(R.id.vpn_state)
        val connect = view.findViewById<Button>(R.id.vpn_connect)
        waitFor { servers.adapter?.count == 3 }
        assertEquals("Amsterdam (Netherlands)", servers.adapter.getItem(0))
        // The app holds no SDK key: the API's install check is not passed, nobody is logged in.
        waitFor { VpnController.installed.value == false }
        assertEquals("Account: not signed in", account.text.toString())
        assertFalse(connect.isEnabled)

        // Behind the install check: the SDK as an accepted install leaves it, then the device logs in.
        SDKCore::class.java.getDeclaredField("loginManager").apply { isAccessible = true }
            .set(SDKCore.instance, LoginManager(VpnController.API_DOMAIN, app))
        VpnController.installed.value = true
        waitFor { account.text.toString() == "Account: Free (free)" }

        val states = mutableListOf<String>()
        (LauncherApp.appContainer.vpnRepository as VpnRepository).state.observeForever { states.add(it.toString()) }
        connect.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals("OPENVPN_SERVICE_CONNECT", started.action)
        assertTrue(File(started.getStringExtra("config")!!).readText().contains("remote nl1.vpn.example 1194"))
        val tunnel = startTunnel(started)
        waitFor { state.text.toString() == "Connected" }
        assertEquals(listOf("", "CONNECTING", "WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES", "CONNECTED"), states)
        assertEquals("Disconnect", connect.text.toString())

        connect.performClick()
        waitFor { state.text.toString() == "Disconnected" }
        assertEquals("FINISHED", states.last())
        assertTrue(shadowOf(tunnel).isStoppedBySelf)
    }

    @Test
    fun disconnectWorkerAtTheTrialsEndStopsTheTunnelAndClearsTheTrial() {
        VpnStorage(app).setTrialEndTime(System.currentTimeMillis())
        VpnStorage.instance = null
        val config = File(app.cacheDir, "client.udp.conf").apply { writeText("client\n") }
        val tunnel = startTunnel(Intent("OPENVPN_SERVICE_CONNECT").setClass(app, OpenVPNService::class.java).putExtra("config", config.path))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(ListenableWorker.Result.success(), runBlocking { DisconnectVpnWorker(app, workerParams()).doWork() })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(tunnel).isStoppedBySelf)
        assertEquals(-1L, VpnStorage(app).getTrialEndTime())
    }
}
