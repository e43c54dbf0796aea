package com.lorlebex.wifisdk

import android.app.Application
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Wi-Fi scan's key check goes to the verify service (here the stand-in server), which refuses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiKeyCheckTest {

    @After
    fun stop() = StubServer.stop()

    @Test
    fun keyCheckIsRefused() {
        StubServer.start()
        assertFalse(Utility.keyValidation(RuntimeEnvironment.getApplication()))
    }
}
