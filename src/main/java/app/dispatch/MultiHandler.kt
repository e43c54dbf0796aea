package app.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import app.applist.AppListState
import app.applist.AppListStore
import app.backend.BackendContext
import app.components.ComponentProvider
import app.components.DependencyKey
import app.fensatix.FensaTix
import app.dao.AppsDao
import app.features.ExpandableLayout
import app.brarono.KeywordsCallback
import app.model.ViewModelStoreProvider
import app.persistence.InterstitialCallback
import app.profile.DeviceProfile
import app.threading.NamedThreadFactory
import app.home.shared.MixedCallbackHandler
import app.useragent.UserAgentEntry
import app.home.shared.UserAgentPublisher
import com.dravirio.home.AppItem
import com.dravirio.home.OnViewAcceptListener
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.facebook.internal.u_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

/**
 * Shared implementation of several small callbacks; [kind] selects which behaviour each call runs.
 */
class MultiHandler(val kind: Int) : InterstitialCallback, KeywordsCallback,
    ComponentProvider, SuccessContinuation<Any?, Any?>, OnViewAcceptListener, u_2, AppListStore {

    /**
     * The cast depends on kind. Kind 6 expects a DeviceProfile, kind 7 a SQLiteDatabase and kind 8
     * a Cursor. Any other kind expects a ViewModelStoreProvider. A mismatched argument throws
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any {
        return when (kind) {
            6 -> (obj as DeviceProfile).toByteArray()
            7 -> {
                // The join with events returns only contexts that have at least one event.
                // DISTINCT keeps a context with many events from appearing more than once.
                val cursor = (obj as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                )
                // The finally block closes the cursor even when decoding or building a row throws.
                try {
                    val result = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = BackendContext.builder()
                        // Column indexes follow the SELECT list: 1 is backend_name, 2 is priority
                        // and 3 is extras. Column 0 (_id) is read but never used.
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = NamedThreadFactory.forPriority(cursor.getInt(2))
                        val blob = cursor.getString(3)
                        // A NULL extras column stays null. Non-null text must be valid Base64, or
                        // decode throws IllegalArgumentException and the whole query fails.
                        builder.secondary = if (blob == null) null else Base64.decode(
                            blob,
                            Base64.DEFAULT
                        )
                        result.add(builder.build())
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            // This is true when the cursor has at least one row. The cursor is left open here.
            8 -> (obj as Cursor).count > 0
            else -> {
                val model = JsonCodec.json.encodeToString(obj as ViewModelStoreProvider)
                model.toByteArray(charset("UTF-8"))
            }

        }

    }

    override fun create(): Any {
        return when (kind) {
            28 -> AppListState(true)
            else -> {linkedMapOf<Any?, Any?>()}

        }
    }

    /**
     * For any kind not listed, this falls through to FirestoreRegistrar.a.
     */
    override fun getComponents(app: AppsDao): Any {
        return when (kind) {
            9 -> {
                val uaSet = app.getSetOf(DependencyKey.of(UserAgentEntry::class.java))
                // Lazily created shared instance, guarded by double-checked locking.
                val uaInfoProvider = MixedCallbackHandler.instance
                    ?: synchronized(MixedCallbackHandler::class.java) {
                        MixedCallbackHandler.instance
                            ?: MixedCallbackHandler(0.toByte(), 0).also { MixedCallbackHandler.instance = it }
                    }
                return UserAgentPublisher(uaSet, uaInfoProvider)
            }
            13 -> TransportRegistrar.c(app)
            14 -> TransportRegistrar.b(app)
            15 -> TransportRegistrar.a(app)
            16 -> FirebaseSessionsRegistrar.b(app)
            17 -> FirebaseSessionsRegistrar.a(app)
            else -> FirestoreRegistrar.a(app)

        }
    }


    // Copies the reported feature state into the shared flag, guarded by the crash shield.
    override fun h(enabled: Boolean) {
        when {
            enabled -> {
                // Once the crash shield marks ExpandableLayout as crashing, the flag is left
                // unchanged. A throwable is recorded, not rethrown.
                if (!FensaTix.isObjectCrashing(ExpandableLayout::class.java)) {
                    try {
                        ExpandableLayout.enabled.set(true)
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(ExpandableLayout::class.java, e)
                    }
                }
            }
            !enabled -> {
                if (!FensaTix.isObjectCrashing(ExpandableLayout::class.java)) {
                    try {
                        ExpandableLayout.enabled.set(false)
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(ExpandableLayout::class.java, e)
                    }
                }
            }

        }

    }

    override fun accept(view: View, appItemData: AppItem?): Boolean {
        return when (kind) {
            // Kinds 18 and 24 match the full class name, ignoring case. Kinds 19, 21 and the
            // default match only a suffix, so a same-named class in any package passes.
            18 -> (appItemData?.componentName?.className?.equals(
                AntivirusScanActivity::class.java.name,
                true
            )) ?: false
            19 -> ((appItemData?.componentName?.className ?: "").endsWith("AntivirusScanActivity", true))
            // Kinds 20 and 22 also require an intent, and their suffix match is case-sensitive.
            20 -> appItemData != null && appItemData.intent != null && (appItemData.componentName?.flattenToShortString()
                ?: "").endsWith("AntivirusScanActivity")
            21 -> ((appItemData?.componentName?.className ?: "").endsWith("AppLockActivity", true))
            22 -> appItemData != null && appItemData.intent != null && (appItemData.componentName?.flattenToShortString()
                ?: "").endsWith("UtilityHideAppsIconActivity")
            23 -> {
                val intent = appItemData?.intent
                // Either a "ShieldHome" tag or the intent's string form is enough to match.
                appItemData != null && intent != null && (appItemData.tag == "ShieldHome" || intent.toString()
                    .contains("UtilityShieldIconActivity"))
            }
            24 -> (appItemData?.componentName?.className?.equals(
                WifiScanActivity::class.java.name,
                true
            )) ?: false
            else -> ((appItemData?.componentName?.className ?: "").endsWith("WifiScanActivity", true))

        }
    }

    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            // Every kind ignores the result and returns an already-completed task holding null.
            11 -> Tasks.forResult(null)
            else -> Tasks.forResult(null)
        }
    }


}
