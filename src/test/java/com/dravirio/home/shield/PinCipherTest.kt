package com.dravirio.home.shield

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.PinCipher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinCipherTest {
    @Test
    fun onlyTheRightPinMatchesItsEncodedForm() {
        val cipher = PinCipher()
        val encoded = cipher.encode("1234")
        assertFalse(encoded.contains("1234"))
        assertTrue(cipher.check(encoded, "1234"))
        assertFalse(cipher.check(encoded, "1243"))
        assertFalse(cipher.check(encoded, "123"))
        // Each encoding has its own salt.
        assertNotEquals(encoded, cipher.encode("1234"))
    }
}
