package com.renlalin.vpnsdk

import android.app.Application
import com.renlalin.vpnsdk.interfaces.LoginListener
import com.renlalin.vpnsdk.rest.ApiClient
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The VPN SDK's API client against the API stand-in: install check, an unpaid account, the server list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnApiTest {

    companion object {
        // One stand-in server for the class: the API client keeps the base URL it was first built with.
        @JvmStatic @BeforeClass fun start() { StubServer.start() }
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun unpaidAccountAndServerListComeFromTheApi() {
        ApiClient.setApiDomain(RuntimeEnvironment.getApplication(), "client-api.vpn.example")
        val api = ApiClient.apiInteface

        assertTrue(api.authSDK("csid").execute().body()!!.isSuccess)
        val account = api.getMobileAccountDetails("", "US", "device").execute().body()!!
        assertEquals("success", account.result)
        assertEquals("0", account.products.productList[0].productType)

        assertTrue(api.getServerListStatus().execute().body()!!.lastUpdate > 0)
        val servers = api.getServerList().execute().body()!!
        assertEquals(listOf("Amsterdam", "New York", "Tokyo"), servers.map { it.serverName })
    }

    @Test
    fun loginAsFreeUserGivesAFreeAccount() {
        ApiClient.setApiDomain(RuntimeEnvironment.getApplication(), "client-api.vpn.example")
        val manager = LoginManager("client-api.vpn.example", RuntimeEnvironment.getApplication())
        val done = CountDownLatch(1)
        var account: AccountDetails? = null
        manager.login("\$RCAnonymousID:device", null, object : LoginListener {
            override fun onLoginSuccess(ad: AccountDetails) { account = ad; done.countDown() }
            override fun onLoginFailed(reason: LoginListener.FailReason) { done.countDown() }
        })
        while (done.count > 0) { ShadowLooper.idleMainLooper(); done.await(50, TimeUnit.MILLISECONDS) }

        assertNotNull(account)
        assertTrue(account!!.isFree)
        assertTrue(manager.isLoggedIn)
    }
}
