package com.dravirio.home.shield

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsDaoTest {
    @After
    fun close() {
        ShieldDatabase.instance?.close()
        ShieldDatabase.instance = null
    }

    private fun dao() = ShieldDatabase.getInstance(RuntimeEnvironment.getApplication()).vulnerabilityDao()

    @Test
    fun refreshKeepsLockChoiceAcrossRestart() {
        Thread {
            dao().insertAppIds(listOf(App("com.example.mail", "Mail"), App("com.example.maps", "Maps")))
            dao().updateApp(App("com.example.mail", "Mail", isLocked = true))
            // A new process opens the same file again; a refresh must not reset the lock.
            ShieldDatabase.instance!!.close()
            ShieldDatabase.instance = null
            dao().insertAppIds(listOf(App("com.example.mail", "Mail"), App("com.example.maps", "Maps")))
            assertTrue(dao().findByPackageName("com.example.mail")!!.isLocked)
            assertEquals(false, dao().findByPackageName("com.example.maps")!!.isLocked)
        }.apply { start(); join() }
    }
}
