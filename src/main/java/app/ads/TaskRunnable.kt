/*
 * Runs one of many unrelated jobs, picked by the integer kind set at construction, with target and
 * payload cast to whatever that kind's branch expects. Launcher kinds finish drags and deletes,
 * bind widgets, apps and deep-shortcut maps, and detach animator and draw listeners. Other
 * launcher kinds delete favorites rows through a ContentResolver and then drop the in-memory
 * copies under DatabaseHelper.bgLock. Browser kinds load URLs into a BrowserActivity's WebView,
 * and kind 0 sends an analytics event. Kind 10 registers the callback on a WifiScanClient, calls
 * probeSubnet to start per-host probes, checks the key and then calls scanNetwork, which rates the
 * network, gathers devices from the probes, an SSDP search and service discovery, and passes the
 * result to WifiScanClient.b.
 */
package app.ads

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.ContentResolver
import android.net.ConnectivityManager
import android.text.TextUtils
import android.text.format.Formatter
import android.util.MutableInt
import android.util.Patterns
import android.view.View
import app.ralvorio.TaskRunner
import app.search.MultiTypeHolder
import app.util2.SdkUtils
import callback.WifiScanCallback
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppContainer
import com.dravirio.home.AppItem
import com.dravirio.home.AppWidgetItem
import com.dravirio.home.ButtonDropTarget
import com.dravirio.home.ComponentItemFilter
import com.dravirio.home.DatabaseHelper
import com.dravirio.home.DeleteDropTarget
import com.dravirio.home.DispatchRunnable
import com.dravirio.home.DragOptions
import com.dravirio.home.FavoritesTable
import com.dravirio.home.FirstDrawListener
import com.dravirio.home.FirstFrameAnimatorHelper
import com.dravirio.home.FolderInfo
import com.dravirio.home.ItemInfo
import com.dravirio.home.Launcher
import com.dravirio.home.MainLauncher
import com.dravirio.home.ShortcutInfo2
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.shortcuts.ShortcutKey
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import device.NetworkDevice
import holder.ActivityHolder
import io.sentry.internal.debugmeta.c_2
import nsd.ServiceDiscovery
import wifiscan.WifiAttackType as RiskType
import wifiscan.WifiScanResult
import wifiscan.TaskItem
import timber.log.Timber
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.SocketException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Executors
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

/**
 * One Runnable whose run method branches on kind, so each instance carries exactly one job. The
 * meaning of target and payload changes with kind, and the constructor used must match what that
 * branch casts them to; a mismatch shows up as a ClassCastException only when run is called.
 */
class TaskRunnable : Runnable {
    /**
     * The object the job acts on for most kinds, such as a Launcher, drop target or
     * WifiScanClient; for kind 0 it is the response text and for kinds 5 and 6 a string.
     */
    @JvmField
    val target: Any?

    @JvmField
    var payload: Any?

    @JvmField
    val kind: Int

    /**
     * Stores target and payload in the order given; deliver is not kept in any field. Kind 25 and
     * the else branch re-post themselves through this constructor.
     */
    constructor(target: Any?, payload: Any?, deliver: Boolean, sourceHack: Int) {
        kind = sourceHack
        this.target = target
        this.payload = payload
    }

    /**
     * Argument order differs from the other constructor: the second argument becomes payload and
     * the third becomes target, so using the wrong constructor swaps the roles of the two objects.
     */
    constructor(sourceHack: Int, sourceUrl: Any?, req: Any?) {
        kind = sourceHack
        this.payload = sourceUrl
        this.target = req
    }

    /**
     * Each branch casts target and payload without checks, so a wrong type, or a null where a
     * non-null cast is made, throws instead of being skipped.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Both entries are optional; the event is still sent, with an empty map, when
                // neither the error message nor the response text is present.
                val hashMap = HashMap<String, String>()
                val error = payload as Throwable?
                if (error != null && !TextUtils.isEmpty(error.message)) {
                    hashMap["error"] = error.message!!
                }
                val response = target as String?
                if (!TextUtils.isEmpty(response)) {
                    hashMap["adpresponse"] = response!!
                }
                AnalyticsUtils.trackEventInternal("adp_buzz_failure", null, hashMap, false)
            }
            5 -> {
                // For kind 5 the payload is a c_2 whose c must be an AppContainer, and that
                // container's secondary must be an ActivityHolder holding a BrowserActivity.
                val request = payload as c_2
                val container = request.c as AppContainer
                val browserActivity = (container.secondary as ActivityHolder).activity as BrowserActivity
                // The URL is loaded only while the activity is neither finishing nor destroyed and
                // has a WebView; otherwise the task does nothing.
                if (!browserActivity.isFinishing && !browserActivity.isDestroyed && browserActivity.webView != null) {
                    // The query and the adType value are URL-encoded, while request.b and the
                    // target string are appended as they are, so they must already be in URL form;
                    // e.g. the query "cat food" becomes "q=cat+food", followed directly by
                    // whatever b holds.
                    val url =
                        "https://lookup.portal-one.example/search?q=" + URLEncoder.encode(container.primary as String) + (request.b as String?) + "&adType=" + URLEncoder.encode(
                            "Search History"
                        ) + "&type=" + (target as String?) + "&revenueSource=YHS"
                    val query = container.primary as String
                    val location = browserActivity.location
                    browserActivity.webView?.loadUrl(url)
                    // The keyboard is hidden after the load call is issued, not after the page
                    // finishes.
                    BrowserActivity.hideKeyboard(browserActivity)
                }
            }
            6 -> {
                // The holder's fifth must be a BrowserActivity; it is cast again at each use.
                val weakReference = (payload as c_2).c as MultiTypeHolder
                if (!(weakReference.fifth as BrowserActivity).isFinishing && !(weakReference.fifth as BrowserActivity).isDestroyed) {
                    val webView = (weakReference.fifth as BrowserActivity).webView
                    if (webView != null) {
                        // Target is used as the URL; nothing happens if the activity is finishing,
                        // destroyed or has no WebView.
                        webView.loadUrl(target as String?)
                    }
                }
            }
            10 -> {
                val wifiScanClient = target as WifiScanClient
                // A non-null g means an earlier kind 10 task already set it; this run then only
                // sets h and calls b with 7 and 0, without starting a second scan.
                if (wifiScanClient.g != null) {
                    wifiScanClient.h = true
                    WifiScanClient.b(wifiScanClient, 7, 0)
                } else {
                    // Fresh run: g takes the callback from the payload, and f and h are reset
                    // before any call to b, so scanNetwork later sees h as false unless another
                    // kind 10 task sets it in the meantime.
                    wifiScanClient.g = payload as WifiScanCallback
                    wifiScanClient.f = 0
                    wifiScanClient.h = false
                    WifiScanClient.b(wifiScanClient, 1, null)
                    val context = wifiScanClient.a
                    // A scan proceeds only when network info of type 1 exists and is connected;
                    // otherwise b is called with 4 and 6 and nothing is probed.
                    val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).getNetworkInfo(
                        1
                    )
                    if (networkInfo != null && networkInfo.isConnected) {
                        // The subnet probes are submitted before the key check, so they run even
                        // when the check fails; in that case their futures are simply dropped.
                        val pendingHosts = probeSubnet(wifiScanClient)
                        try {
                            // A false result and a thrown exception are handled alike: b is called
                            // with 4 and 8 and scanNetwork is skipped.
                            if (!com.lorlebex.wifisdk.Utility.keyValidation(context)) {
                                WifiScanClient.b(wifiScanClient, 4, 8)
                                return
                            }
                        } catch (e: Exception) {
                            e.message
                            WifiScanClient.b(wifiScanClient, 4, 8)
                            return
                        }
                        // A plain call, so this run returns only after the whole scan, including
                        // the SSDP wait, has finished.
                        scanNetwork(wifiScanClient, pendingHosts)
                    } else {
                        WifiScanClient.b(wifiScanClient, 4, 6)
                    }
                }
            }
            18 -> {
                // Drop order matters: onDrop handles the drag options first, the drag controller
                // then finishes the drag, and only after that does the launcher leave
                // spring-loaded mode with the arguments true, 0 and null.
                val buttonDropTarget = target as ButtonDropTarget
                buttonDropTarget.onDrop(payload as DragOptions)
                buttonDropTarget.dragController.finishDrag()
                buttonDropTarget.launcher.exitSpringLoadedMode(
                    true,
                    0,
                    null
                )
            }
            19 -> {
                val deleteDropTarget = target as DeleteDropTarget
                // The launcher is told that the delete started before the drop is processed;
                // afterwards the drag source taken from the same options gets onDropCompleted.
                deleteDropTarget.launcher.onDeleteStarted()
                val dragOptions = payload as DragOptions
                deleteDropTarget.onDrop(dragOptions)
                dragOptions.dragSource.onDropCompleted()
            }
            20 -> {
                val valueAnimator = payload as ValueAnimator
                val firstFrameAnimatorHelper = target as FirstFrameAnimatorHelper
                // Detaches the helper from the animator it was listening to; the animator itself
                // keeps running.
                valueAnimator.removeUpdateListener(firstFrameAnimatorHelper)
            }
            21 -> {
                val firstDrawListener = target as FirstDrawListener
                // The workspace is read as nullable here and its observer is fetched again inside
                // the branch; the listener removed is the payload, not the target.
                val rootView = (firstDrawListener.launcher.workspace as View?)
                if (rootView != null && rootView.viewTreeObserver != null) {
                    firstDrawListener.launcher.workspace.viewTreeObserver.removeOnDrawListener(
                        payload as FirstDrawListener
                    )
                }
            }
            22 -> {
                val arr = target as ArrayList<Animator>
                val animatorSet = payload as AnimatorSet
                // Every animator in the list starts at the same moment through the set;
                // playTogether must come before start for them to be included.
                animatorSet.playTogether(arr)
                animatorSet.start()
            }
            23 -> {
                (target as Launcher).bindAppWidget(payload as AppWidgetItem)
            }
            24 -> {
                (target as MainLauncher).onAppsUpdated(payload as ArrayList<AppItem>)
            }
            25 -> {
                val hashSet = payload as HashSet<ComponentName>
                val launcher = target as Launcher
                // deferUntilResumed is handed a fresh kind 25 task carrying the same launcher and
                // set; only when that call returns false is the workspace updated right away with
                // ComponentItemFilter(hashSet, 1).
                if (!launcher.deferUntilResumed(
                        false,
                        TaskRunnable(
                            launcher,
                            hashSet,
                            false,
                            25
                        )
                    )
                ) {
                    val workspace = launcher.workspace
                    workspace.mapOverItems(true, ComponentItemFilter(hashSet, 1))
                }
            }
            26 -> {
                // Deleting items from contentResolver
                val arrayList = payload as ArrayList<AppItem>
                // Rows are removed from the provider one item at a time, outside bgLock, before
                // any in-memory state is touched.
                for (appItem in arrayList) {
                    val uri = FavoritesTable.getContentUri(appItem.id)
                    val contentResolver = target as ContentResolver
                    contentResolver.delete(uri, null, null)
                }
                // bgLock guards the shared DatabaseHelper collections; every removal below happens
                // while holding it.
                synchronized(DatabaseHelper.bgLock) {
                    for (appItem in arrayList) {
                        when (appItem.itemType) {
                            ItemInfo.ITEM_TYPE_APPLICATION, ItemInfo.ITEM_TYPE_SHORTCUT -> DatabaseHelper.workspaceItems.remove(appItem)
                            // A folder is removed from folders and workspaceItems, but its
                            // children are not removed here; each child whose container still
                            // equals the folder id is only logged.
                            ItemInfo.ITEM_TYPE_FOLDER -> {
                                DatabaseHelper.folders.remove(appItem.id)
                                val itemsIdMap = DatabaseHelper.itemsIdMap
                                var index = 0
                                while (index < itemsIdMap.size()) {
                                    val child = itemsIdMap.valueAt(index) as AppItem
                                    index++
                                    if (child.container == appItem.id) Timber.c(
                                        "deleting a folder (" + appItem + ") which still contains items (" + child + ")"
                                    )
                                }
                                DatabaseHelper.workspaceItems.remove(appItem)
                            }
                            ItemInfo.ITEM_TYPE_APPWIDGET -> DatabaseHelper.appWidgets.remove(appItem)
                            // Deep shortcuts keep a per-key pin count: a count of 2 becomes 1 and
                            // nothing else happens, while 1 becomes 0 and triggers unpinShortcut
                            // for that key.
                            ItemInfo.ITEM_TYPE_DEEP_SHORTCUT -> {
                                val shortcutInfo = appItem as ShortcutInfo2
                                val shortcutKey = ShortcutKey.fromIntent(shortcutInfo.getShortcutIntent(), shortcutInfo.user)
                                val pinnedCount = DatabaseHelper.pinnedShortcutCounts.get(shortcutKey) as MutableInt?
                                if (pinnedCount == null) {
                                    Timber.i(
                                        "decrementPinnedShortcutCount called for untracked shortcut: %s",
                                        shortcutKey
                                    )
                                } else {
                                    pinnedCount.value--
                                    if (pinnedCount.value == 0) AppBootstrap.getInstance().shortcutManager.unpinShortcut(
                                        shortcutKey
                                    )
                                }
                                DatabaseHelper.workspaceItems.remove(appItem)
                            }
                        }
                        // Runs for every item, including item types matched by no branch above.
                        DatabaseHelper.itemsIdMap.remove(appItem.id)
                    }
                }
            }
            27 -> {
                // folderInfo deletion from contentResolver
                val folderInfo = target as FolderInfo
                val contentResolver = payload as ContentResolver
                // Two deletes: the folder's own row, then every row whose container equals the
                // folder id; e.g. folder 42 deletes with the selection "container=42".
                contentResolver.delete(FavoritesTable.getContentUri(folderInfo.id), null, null)
                contentResolver.delete(FavoritesTable.CONTENT_URI, "container=" + folderInfo.id, null)
                // Unlike kind 26, the folder's contents are also removed from itemsIdMap; they are
                // not removed from workspaceItems.
                synchronized(DatabaseHelper.bgLock) {
                    DatabaseHelper.itemsIdMap.remove(folderInfo.id)
                    DatabaseHelper.folders.remove(folderInfo.id)
                    DatabaseHelper.workspaceItems.remove(folderInfo)
                    for (item in folderInfo.contents) {
                        DatabaseHelper.itemsIdMap.remove((item as AppItem).id)
                    }
                }
            }
            28 -> {
                val databaseHelper = target as DatabaseHelper
                // getCallbacks may return null, in which case the map is not stored anywhere.
                val launcher = databaseHelper.getCallbacks() as Launcher?
                if (launcher != null) {
                    launcher.deepShortcutMap = payload as HashMap<*, *>?
                    Timber.a("bindDeepShortcutMap: %s", launcher.deepShortcutMap)
                }
            }
            else -> {
                // Reached by every kind without its own branch. The DispatchRunnable's owner must
                // be a DatabaseHelper; with no callbacks attached, the task does nothing.
                val dispatchRunnable = (target as DispatchRunnable)
                val launcher = (dispatchRunnable.owner as DatabaseHelper).getCallbacks() as Launcher?
                if (launcher != null) {
                    val hashSet = payload as HashSet<ComponentName>
                    // Same deferral as kind 25, but here the launcher comes from the helper's
                    // callbacks instead of the target.
                    if (!launcher.deferUntilResumed(
                            false,
                            TaskRunnable(
                                launcher,
                                hashSet,
                                false,
                                25
                            )
                        )
                    ) {
                        val workspace = launcher.workspace
                        workspace.mapOverItems(true, ComponentItemFilter(hashSet, 1))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Submits a reachability probe (TaskRunner kind 2) for every address of the gateway's /24 but
         * the gateway's own; WifiScanClient.a reads the futures once the key check has passed.
         */
        @JvmStatic
        fun probeSubnet(wifiScanClient: WifiScanClient): ArrayList<Any?> {
            val pendingHosts =
                ArrayList<Any?>()
            val wifiManager = wifiScanClient.i
            if (wifiManager != null && wifiManager.isWifiEnabled) {
                val dhcpInfo = wifiManager.dhcpInfo
                val subnet = dhcpInfo.gateway and 0xffffff
                // One thread per possible host, so all probes can run at the same time.
                val newFixedThreadPool =
                    Executors.newFixedThreadPool(255)
                var hostIndex = 0
                // Indices 0 to 254 cover x.y.z.0 through x.y.z.254, so the .255 address is never
                // probed; skipping the gateway leaves 254 futures when the gateway lies in that
                // range.
                while (hostIndex < 255) {
                    val hostAddress = subnet + (hostIndex shl 24)
                    try {
                        if (hostAddress != dhcpInfo.gateway) {
                            val formatIpAddress =
                                Formatter.formatIpAddress(hostAddress)
                            pendingHosts.add(
                                newFixedThreadPool.submit(
                                    TaskRunner(
                                        formatIpAddress,
                                        2
                                    )
                                )
                            )
                        }
                        // The increment sits inside try, so an exception ends the loop at that
                        // address, and the futures submitted so far are still returned.
                        hostIndex++
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                        break
                    }
                }
                // shutdown lets the submitted probes finish but accepts no new ones; their futures
                // stay readable.
                newFixedThreadPool.shutdown()
            }
            // Empty when i is null or reports Wi-Fi as disabled.
            return pendingHosts
        }

        /**
         * The Wi-Fi scan behind the key check: rates the network's checks and lists the devices
         * that the probes and service discovery found, reporting each step through the client.
         */
        @JvmStatic
        fun scanNetwork(wifiScanClient: WifiScanClient, pendingHosts: ArrayList<Any?>) {
            val wifiManager = wifiScanClient.i
            val riskItems = ArrayList<TaskItem>()
            val scanResult2 = WifiScanResult()
            scanResult2.ssid = wifiScanClient.j
            // b gets kind 2 and the SSID before any check runs; each check below is then passed to
            // b with 3 as soon as it is rated, in the order authentication, ARP, SSL strip, SSL
            // split and DNS.
            WifiScanClient.b(wifiScanClient, 2, scanResult2.ssid)
            // Quotes are removed from j so it can equal a ScanResult.SSID, which carries none.
            val ssid = wifiScanClient.j.replace("\"", "")
            val scanResults = wifiManager.scanResults
            // The checks below score either 0 or this level e, except the ARP check, which takes
            // whatever WifiScanClient.d returns.
            val riskLevel = wifiScanClient.e
            // the first matching network with a recognised security type decides
            var task6Result = riskLevel
            if (scanResults != null) {
                for (scanResult in scanResults) {
                    if (ssid == scanResult.SSID) {
                        val capabilities = scanResult.capabilities
                        // WPA2 or WPA3 gives 0, but a capability string with only WPA, WEP or OPEN
                        // stops the search with e; e.g. "[WPA-PSK-TKIP][ESS]" keeps e while
                        // "[WPA2-PSK-CCMP][ESS]" gives 0. With no matching SSID, the result stays
                        // e.
                        if (capabilities.contains("WPA2") || capabilities.contains("WPA3")) {
                            task6Result = 0
                            break
                        }
                        if (capabilities.contains("OPEN") || capabilities.contains("WPA") || capabilities.contains(
                                "WEP"
                            )
                        ) {
                            break
                        }
                    }
                }
            }
            val wifiAuthItem = TaskItem(RiskType.WifiAuth, task6Result)
            WifiScanClient.b(wifiScanClient, 3, wifiAuthItem)
            riskItems.add(wifiAuthItem)
            val connectedRouterIndex =
                WifiScanClient.d(wifiScanClient)
            val arpSpoofingItem = TaskItem(RiskType.ARPSpoofing, connectedRouterIndex)
            WifiScanClient.b(wifiScanClient, 3, arpSpoofingItem)
            riskItems.add(arpSpoofingItem)
            // The setting stub.server.url, when set, points both TLS checks at the local stand-in server.
            val tlsCheckUrl = System.getProperty("stub.server.url", "https://www.lorlebex.com") + "/"
            var sslStripRisk = 0
            try {
                val httpURLConnection =
                    FirebasePerfUrlConnection.instrument(
                        URL(tlsCheckUrl).openConnection()
                    ) as HttpURLConnection
                httpURLConnection.connectTimeout = 10000
                httpURLConnection.readTimeout = 10000
                // Redirects are not followed, so the 3xx code and its Location header can be read
                // directly.
                httpURLConnection.instanceFollowRedirects = false
                val responseCode = httpURLConnection.responseCode
                if (responseCode >= 300 && responseCode < 400) {
                    if ((httpURLConnection.getHeaderField("Location")
                            ?: httpURLConnection.getHeaderField("location"))
                            .startsWith("http://")
                    ) {
                        sslStripRisk = riskLevel
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            val sslStripItem = TaskItem(RiskType.SSLStrip, sslStripRisk)
            WifiScanClient.b(wifiScanClient, 3, sslStripItem)
            riskItems.add(sslStripItem)
            var sslSplitRisk = 0
            try {
                val httpsURLConnection =
                    FirebasePerfUrlConnection.instrument(
                        URL(tlsCheckUrl).openConnection()
                    ) as HttpsURLConnection
                // If the URL does not yield an HTTPS connection the cast throws, and the score
                // stays 0, as it does for any failure to connect.
                httpsURLConnection.connect()
                // only the first X509 certificate is checked
                var certificateRisk = riskLevel
                // A subject name containing "lorlebex.com" scores 0 and any other subject scores
                // e; a chain with no X509 certificate also leaves e.
                for (certificate in httpsURLConnection.serverCertificates) {
                    if (certificate is X509Certificate) {
                        if (certificate.subjectDN.name.contains("lorlebex.com")) {
                            certificateRisk = 0
                        }
                        break
                    }
                }
                sslSplitRisk = certificateRisk
            } catch (e: Exception) {
                e.message
            }
            val sslSplitItem = TaskItem(RiskType.SSLSplit, sslSplitRisk)
            WifiScanClient.b(wifiScanClient, 3, sslSplitItem)
            riskItems.add(sslSplitItem)
            // Any host for which WifiScanClient.c returns true gives e, and && stops at the first
            // such host, so the hosts after it are not checked; only all five false gives 0.
            val dnsSpoofingRisk =
                if (!WifiScanClient.c("stackoverflow.com") && !WifiScanClient.c(
                        "www.google.com"
                    ) && !WifiScanClient.c("www.bing.com") && !WifiScanClient.c(
                        "www.amazon.com"
                    ) && !WifiScanClient.c("www.twitter.com")
                ) 0 else riskLevel
            val dnsSpoofingItem = TaskItem(RiskType.DNSSpoofing, dnsSpoofingRisk)
            WifiScanClient.b(wifiScanClient, 3, dnsSpoofingItem)
            riskItems.add(dnsSpoofingItem)
            // h is set to true by a kind 10 task that arrives while g is set; in that case device
            // collection is skipped and the gathered risks are discarded.
            if (!wifiScanClient.h) {
                // risks is filled only on this path.
                scanResult2.risks = riskItems
                // Each host returned by WifiScanClient.a must be a String, since it is used as the
                // key into b, c and the cache.
                val scanDevices = WifiScanClient.a(wifiScanClient, pendingHosts)
                val hostCache = wifiScanClient.d
                for (item in scanDevices) {
                    val host = item as String
                    // A name qualifies only when it starts with "unknown", has exactly 19
                    // characters, i.e. 12 more, and c holds no MAC for that host.
                    val hostName = wifiScanClient.b.get(host) as String?
                    var macAddress = wifiScanClient.c.get(host) as String?
                    if (hostName != null && hostName.startsWith("unknown") &&
                        hostName.length == 19 &&
                        (macAddress == null || macAddress.isEmpty())
                    ) {
                        // derive the MAC address from the "unknown" host name
                        try {
                            // E.g. "unknown0a1b2c3d4e5f" gives "0a1b2c3d4e5f", the regex adds a
                            // colon after each pair giving "0a:1b:2c:3d:4e:5f:", and cutting the
                            // last character and uppercasing gives "0A:1B:2C:3D:4E:5F".
                            macAddress = hostName.substring(7)
                            macAddress = macAddress.replace("..".toRegex(), "$0:")
                            macAddress =
                                macAddress.substring(
                                    0,
                                    macAddress.length - 1
                                ).uppercase(Locale.getDefault())
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    // Each device starts with the vendor "unknown", which is filled in by the
                    // final pass below.
                    hostCache.put(host, NetworkDevice(host, macAddress, "unknown", hostName))
                }

                // SSDP device discovery
                val facpResult = LinkedHashMap<String, String>()
                // Keywords are tried in insertion order and the first hit wins, so "gateway" is
                // checked first and "dimming" before "light"; both of the latter map to Smart
                // Light.
                facpResult.put("gateway", "Router")
                facpResult.put("camera", "Smart Camera")
                facpResult.put("dimming", "Smart Light")
                facpResult.put("light", "Smart Light")
                facpResult.put("print", "Smart Printer")
                facpResult.put("scan", "Smart Scanner")
                facpResult.put("switch", "Power Switch")
                facpResult.put("temparature", "HVAC Controller")
                facpResult.put("hvac", "HVAC Controller")
                val deviceTypes = HashMap<String, String>()
                val buffer = ByteArray(1024)
                val stringBuilder = StringBuilder()
                stringBuilder.append("M-SEARCH * HTTP/1.1\r\n")
                stringBuilder.append("HOST: 239.255.255.250:1900\r\n")
                stringBuilder.append("MAN: \"ssdp:discover\"\r\n")
                stringBuilder.append("MX: 1\r\n")
                stringBuilder.append("ST: ssdp:all\r\n")
                stringBuilder.append("\r\n")
                val byteArray =
                    stringBuilder.toString().toByteArray()
                // With stub.server.url set, the packet goes to the loopback address; an unknown
                // host leaves the packet null.
                val address: DatagramPacket? = try {
                    DatagramPacket(
                        byteArray,
                        byteArray.size,
                        // With the setting stub.server.url the search goes to this machine instead.
                        if (System.getProperty("stub.server.url") != null) InetAddress.getLoopbackAddress() else InetAddress.getByName("239.255.255.250"),
                        1900
                    )
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    null
                }
                val socket: DatagramSocket? =
                    try {
                        DatagramSocket()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                        null
                    }
                if (socket != null) {
                    try {
                        // Each receive below waits at most 10 seconds, and the timeout is an
                        // IOException, so the first 10 quiet seconds end the collection.
                        socket.soTimeout = 10000
                        socket.send(address)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // At most 255 responses are read; the loop also ends at the first receive error.
                for (attempt in 0 until 255) {
                    val packet =
                        DatagramPacket(buffer, 1024)
                    if (socket != null) {
                        try {
                            socket.receive(packet)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            break
                        }
                    }
                    // Decoded with the platform charset and lowercased, so the header and search
                    // patterns below only need to match lowercase text.
                    val lowerCase = String(packet.data, packet.offset, packet.length).lowercase(Locale.getDefault())
                    if (lowerCase.contains("location:")) {
                        val matcher =
                            Pattern.compile("location: (.*)")
                                .matcher(lowerCase)
                        if (matcher.find()) {
                            val ip =
                                matcher.group(1).split("/")[2].split(":")[0]
                            // An IP keeps the first non-empty type it gets; an empty result can be
                            // replaced by a later response from the same IP.
                            if (!deviceTypes.containsKey(ip) || deviceTypes[ip] == "") {
                                var deviceType = ""
                                for (entry in facpResult.entries) {
                                    // Looks for an ST line starting with urn that contains the
                                    // keyword anywhere before the line end; e.g. "st:
                                    // urn:schemas-upnp-org:device:printer:1" matches "print".
                                    if (Pattern.compile("st: urn[^\\r\\n]*" + (entry.key as String))
                                            .matcher(lowerCase).find()
                                    ) {
                                        deviceType = entry.value as String
                                        break
                                    }
                                }
                                deviceTypes[ip] = deviceType
                            }
                        }
                    }
                }
                socket?.close()
                val serviceDiscovery: ServiceDiscovery = wifiScanClient.o
                // Devices found so far by service discovery are appended to deviceList before
                // discovery is stopped.
                for (entry in serviceDiscovery.foundDevices.entries) {
                    serviceDiscovery.deviceList.add(entry.value as NetworkDevice)
                }
                val discoveryListener = serviceDiscovery.discoveryListener
                // The null check skips the stop call when no listener is registered, and clearing
                // the field makes a later pass skip it too.
                if (discoveryListener != null) {
                    serviceDiscovery.nsdManager.stopServiceDiscovery(discoveryListener)
                    serviceDiscovery.discoveryListener = null
                }
                // merge devices found by service discovery into the host cache
                for (item in serviceDiscovery.deviceList) {
                    val device = item as NetworkDevice
                    val ip = device.ip
                    val mac = device.mac
                    val name = device.deviceName
                    val vendor = device.vendor
                    // For an IP already in the cache, the cached NetworkDevice is kept and only
                    // its MAC, name and vendor may be replaced from the discovered device; an
                    // unseen IP is added as it is.
                    if (hostCache.containsKey(ip)) {
                        val known = hostCache.get(ip) as NetworkDevice
                        if (mac !== "Unknown" && known.mac === "Unknown" && mac != null && !mac.isEmpty()) {
                            known.mac = mac
                        }
                        if (name !== "Unknown") {
                            if (name != null && !name.isEmpty()) {
                                known.deviceName = name
                            }
                        }
                        if (vendor !== "Unknown" && known.vendor === "unknown") {
                            known.updateVendor(vendor)
                        }
                        hostCache.put(ip, known)
                        continue
                    }
                    hostCache.put(ip, device)
                }
                val devices = ArrayList<NetworkDevice>()
                // Final pass over every cached device: the vendor is filled in from, in turn, the
                // MAC prefix, the client's own values, the first word of the name and Apple
                // keywords.
                for (entry in hostCache.entries) {
                    val value = entry.value as NetworkDevice
                    val ip = value.ip
                    val mac = value.mac
                    var name = value.deviceName
                    var vendor = value.vendor
                    if (mac !== "unknown" && vendor === "unknown") {
                        try {
                            // The key is the first six characters of the MAC without colons,
                            // uppercased; e.g. "0a:1b:2c:3d:4e:5f" looks up "0A1B2C" in n. A
                            // missing entry sets "unknown", and a MAC shorter than six characters
                            // throws, leaving the vendor as it was.
                            val prefix = mac.replace(":", "").substring(0, 6).uppercase(Locale.getDefault())
                            vendor = wifiScanClient.n.get(prefix) as String?
                            if (vendor == null) {
                                vendor = "unknown"
                            }
                        } catch (e: Exception) {
                        }
                        // An ip that does not match the IPv4 pattern, or that equals k, takes
                        // vendor m and name l; the name is written back only when l is non-empty.
                        if (!Patterns.IP_ADDRESS.matcher(ip).matches() || ip == wifiScanClient.k) {
                            vendor = wifiScanClient.m
                            name = wifiScanClient.l
                            if (name != null && !name.isEmpty()) {
                                value.deviceName = name
                            }
                        }
                        value.updateVendor(vendor)
                    }
                    // Falls back to the first word of a multi-word name; e.g. "Living Room TV"
                    // gives the vendor "Living".
                    if (vendor === "unknown" && name !== "unknown" && name.contains(" ")) {
                        vendor = name.split(" ")[0]
                        value.updateVendor(vendor)
                    }
                    if (vendor === "unknown" && name !== "unknown") {
                        val lowerName = name.lowercase(Locale.getDefault())
                        // Case-insensitive keyword match; e.g. "Kitchen-iPad" lowers to
                        // "kitchen-ipad", which contains "ipad", so the vendor becomes "Apple,
                        // Inc.".
                        if (lowerName.contains("apple") || lowerName.contains("mac") || lowerName.contains("iphone")
                            || lowerName.contains("ipad")
                        ) {
                            value.updateVendor("Apple, Inc.")
                        }
                    }
                    // Every cached device ends up in the list, whatever vendor it has.
                    devices.add(value)
                }
                scanResult2.devices = devices
                // b gets kind 5 with the finished result, and the method returns so that the reset
                // below is not reached.
                WifiScanClient.b(wifiScanClient, 5, scanResult2)
                return
            }
            // Reached only when h was set; f is reset and b is called with 7 and 0, the same pair
            // a kind 10 task sends when g is already set.
            wifiScanClient.f = 0
            riskItems.clear()
            WifiScanClient.b(wifiScanClient, 7, 0)
        }
    }
}
