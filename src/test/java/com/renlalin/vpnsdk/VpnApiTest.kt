package com.renlalin.vpnsdk

import android.app.Application
import com.renlalin.vpnsdk.rest.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The VPN SDK's API client against the API stand-in: install check, an unpaid account, the server list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnApiTest {

    @After
    fun stop() = StubServer.stop()

    @Test
    fun unpaidAccountAndServerListComeFromTheApi() {
        StubServer.start()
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
}
