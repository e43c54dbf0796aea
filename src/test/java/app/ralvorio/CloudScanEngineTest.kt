package app.ralvorio

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.scancache.AppScanInfo
import app.scancache.ScanCache
import com.lorlebex.sdk.data.b_2
import com.lorlebex.sdk.data.c_2
import com.lorlebex.sdk.data.d_2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scandb.ScanCacheDbHelper
import scanner.ScannerConfigBuilder
import stubserver.StubServer
import java.io.File

/**
 * The cloud scan behind the key check: installed apps go to the stand-in scan server, which looks
 * them up in its threat list; the verdicts come back classified and are cached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudScanEngineTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StubServer.start()
        ScanCacheDbHelper.cachedInstance = null
        ScanCache.instance = null
    }

    @After
    fun stop() = StubServer.stop()

    private fun install(packageName: String, label: String, content: String): AppScanInfo {
        val apk = File(app.cacheDir, "$packageName/base.apk").apply { parentFile!!.mkdirs(); writeText(content) }
        val info = PackageInfo().apply {
            this.packageName = packageName
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                publicSourceDir = apk.path
                sourceDir = apk.path
                nonLocalizedLabel = label
            }
        }
        shadowOf(app.packageManager).installPackage(info)
        // The APK as the scanner lists it when the scan cache does not know it yet.
        return AppScanInfo().apply {
            this.packageName = packageName
            appName = label
            apkPath = apk.path
            versionCode = 1
            versionName = "1.0"
        }
    }

    @Test
    fun threatListedAppIsAThreatTheOtherCleanAndBothAreCached() {
        val threat = install("com.example.fakebank", "Fake Bank", "trojan body")
        val clean = install("com.example.notes", "Notes", "notes body")
        val scanner = ScannerConfigBuilder(app).apply {
            region = d_2.INTL
            connectTimeout = 30000
            readTimeout = 30000
        }.build()
        assertEquals(StubServer.start().baseUrl() + "/", scanner.hostUrl)

        // What the scanner submits once the key is verified: each APK's package info, hashed on the
        // scan's worker, in the request body the scanner builds.
        val packages = listOf(threat, clean).map { TaskRunner(it, 0).call() as c_2 }
        val body = JSONObject()
        scanner.putAppInfo(body)
        body.put("pks", JSONArray(packages.map { it.toJSON(app) }))
        scanner.putDeviceInfo(body)
        val results = CloudScanClient(30000, 30000, 0, app)
            .queryScanResults(scanner.hostUrl + "v5/virus/scan", body.toString(), packages) as List<b_2>

        val byPackage = results.associateBy { it.packageName }
        assertEquals(setOf("com.example.fakebank", "com.example.notes"), byPackage.keys)
        val trojan = byPackage.getValue("com.example.fakebank")
        assertEquals(8, trojan.e)
        assertEquals("Android.Malware.Trojan", trojan.virusName)
        assertEquals("Fake Bank", trojan.appName)
        val benign = byPackage.getValue("com.example.notes")
        assertEquals(1, benign.e)
        assertEquals("Android.Benign", benign.virusName)

        // The verdicts are cached by APK hash: the next scan answers both from the cache.
        val store = ScanCacheDbHelper.openDatabase(app)
        assertEquals(8, store.findVerdict(packages[0]).e)
        assertEquals("Android.Malware.Trojan", store.findVerdict(packages[0]).h)
        assertEquals(1, store.findVerdict(packages[1]).e)
        assertTrue(packages.all { it.c.length == 32 })
    }

    @Test
    fun aThreatWhoseFamilyHasNoDescriptionFailsTheScanInsteadOfPassingAsBenign() {
        // The threat list names this app with virus id 806, which the description table lacks.
        val threat = install("com.example.newfamily", "New Family", "new family body")
        val scanner = ScannerConfigBuilder(app).apply { region = d_2.INTL }.build()
        val packages = listOf(TaskRunner(threat, 0).call() as c_2)
        val body = JSONObject()
        scanner.putAppInfo(body)
        body.put("pks", JSONArray(packages.map { it.toJSON(app) }))
        scanner.putDeviceInfo(body)

        val outcome = runCatching {
            CloudScanClient(30000, 30000, 0, app).queryScanResults(scanner.hostUrl + "v5/virus/scan", body.toString(), packages)
        }
        // The missing description ends the scan in an error for the scanner to report, and no
        // benign verdict is cached.
        assertTrue(outcome.exceptionOrNull() is NullPointerException)
        assertNull(ScanCacheDbHelper.openDatabase(app).findVerdict(packages[0]))
    }
}
