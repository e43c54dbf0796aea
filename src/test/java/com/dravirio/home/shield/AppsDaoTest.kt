package com.dravirio.home.shield

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun observedListFollowsHideChangesAndSearch() {
        val dao = dao()
        Thread { dao.insertAppIds(listOf(App("com.example.mail", "Mail"), App("com.example.maps", "Maps"))) }
            .apply { start(); join() }
        val hiddenFirst = dao.searchAppsByName("")
        val seen = mutableListOf<List<App>>()
        hiddenFirst.observeForever { seen.add(it) }
        waitFor { seen.isNotEmpty() }
        assertEquals(listOf("Mail", "Maps"), seen.last().map { it.name })

        // Hiding Maps reruns the query through Room's invalidation tracker: hidden apps come first.
        Thread { dao.updateApp(App("com.example.maps", "Maps", isHidden = true)) }.apply { start(); join() }
        waitFor { seen.last().first().name == "Maps" }
        assertTrue(seen.last().first().isHidden)

        val search = mutableListOf<List<App>>()
        dao.searchAppsByName("%ai%").observeForever { search.add(it) }
        waitFor { search.isNotEmpty() }
        assertEquals(listOf("Mail"), search.last().map { it.name })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
