/*
 * Holds a home security screen's state: stored vulnerabilities, shield vulnerabilities and
 * permission groups read from ShieldDatabase, plus the last antivirus scan size from
 * ShieldPreferences. The init block wires the DAOs, starts refreshData on the IO dispatcher and
 * then builds two MediatorLiveData, riskText and shieldColor. Each of them is recomputed from all
 * four sources whenever any one of those sources emits. Ignoring permissions stamps apps with the
 * current time, may run the list through mergePermissions, and hands it to publishPermissions,
 * which passes it to PermissionCleanupCoroutine on IO. Vulnerability inserts and deletes go
 * straight to repository.primary used as an AppsDao.
 */
package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.PermissionAudit
import app.security.PermissionAppInfo
import ads.interstitial.ShieldPreferences
import com.dravirio.home.LauncherApp
import com.dravirio.home.AppContainer
import com.dravirio.home.R
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.data.models.ShieldVulnerability
import com.dravirio.home.shield.data.models.Vulnerability
import app.dao.AppsDao
import com.lorlebex.sdk.data.b_2
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HomeSecurityViewModel(appApplication: Application) : AndroidViewModel(appApplication) {
    private val application = appApplication
    /**
     * These three start as empty MutableLiveData and are replaced in init by database-backed
     * LiveData, so observers must read them only after construction.
     */
    var vulnerabilities: LiveData<List<Vulnerability>> = MutableLiveData(emptyList())
    var permissions: LiveData<List<PermissionWithApps>> = MutableLiveData(emptyList())
    var shieldVulnerabilities: LiveData<List<ShieldVulnerability>> = MutableLiveData(emptyList())
    val scanStatus = MutableLiveData<Int>()
    /**
     * Seeded in init from the "last_av_scan_size" preference, default 0; a value of 0 makes
     * riskText read "Unknown Risks" and shieldColor red.
     */
    val lastAvScanSize = MutableLiveData<Int>()
    /** Each finished antivirus scan's results, for the screen to show. */
    val scanResults = MutableSharedFlow<List<b_2>?>()
    private val repository: AppContainer
    val permissionRepository: c_2
    val prefs = ShieldPreferences(appApplication)
    val permissionAppsRepository: c_2
    val riskText: MediatorLiveData<String>
    val shieldColor: MediatorLiveData<Int>

    init {
        val hhDao = ShieldDatabase.getInstance(appApplication).vulnerabilityDao()
        val doa = ShieldDatabase.getInstance(appApplication).shieldVulnerabilityDao()
        // clearVulnerabilities, addVulnerability and removeApp use repository.primary as an
        // AppsDao, and vulnerabilities is taken from repository.secondary.
        repository = AppContainer(0, hhDao, hhDao.observeVulnerabilities())
        permissionRepository = c_2(0, doa.observeShieldVulnerabilities(), doa)
        vulnerabilities = repository.secondary as LiveData<List<Vulnerability>>
        shieldVulnerabilities = permissionRepository.c as LiveData<List<ShieldVulnerability>>
        val dbaa = ShieldDatabase.getInstance(LauncherApp.application)
        val opDao = dbaa.appPermissionDao()
        permissionAppsRepository = c_2(0, opDao.getPermissionsWithApps(), opDao)
        permissions = permissionAppsRepository.c as LiveData<List<PermissionWithApps>>
        // The refresh runs asynchronously on IO, so init does not wait for it before the mediators
        // are built.
        refreshData()
        lastAvScanSize.value = prefs.preferences.getInt("last_av_scan_size", 0)

        // Riesgo
        val riskMediator = MediatorLiveData<String>().apply {
            // Whichever source changes, the callback recomputes from the current values of all
            // four sources, so the result does not depend on which one fired.
            addSource(shieldVulnerabilities) { computeRiskText(this@HomeSecurityViewModel, this) }
            addSource(vulnerabilities) { computeRiskText(this@HomeSecurityViewModel, this) }
            addSource(permissions) { computeRiskText(this@HomeSecurityViewModel, this) }
            addSource(lastAvScanSize) { computeRiskText(this@HomeSecurityViewModel, this) }
        }

        riskText = riskMediator

        // Estado del escudo
        val shieldMediator = MediatorLiveData<Int>().apply {
            addSource(vulnerabilities) { computeShieldColor(this@HomeSecurityViewModel, this) }
            addSource(permissions) { computeShieldColor(this@HomeSecurityViewModel, this) }
            addSource(shieldVulnerabilities) { computeShieldColor(this@HomeSecurityViewModel, this) }
            addSource(lastAvScanSize) { computeShieldColor(this@HomeSecurityViewModel, this) }
        }

        shieldColor = shieldMediator
    }

    /**
     * Stamps each app under the named permission with the clock, read once per app, and leaves
     * other groups untouched. It then merges against the current list so that group ignore
     * timestamps carry over. A null list makes it a no-op.
     */
    fun ignorePermission(permission: String) {
        val currentList = permissions.value
        val adding = currentList?.map { item ->
            if (item.permission == permission) {
                val appsUpdated = item.apps.map { app ->
                    PermissionAppInfo.withTimestamp(app, System.currentTimeMillis())
                }
                item.copy(apps = appsUpdated)
            } else {
                item
            }
        }
        if (adding != null) {
            val currentList2 = permissions.value
            // mergePermissions rebuilds each group from only permission and apps, so a group's
            // ignore timestamp survives only when currentList2 has an entry whose name equals the
            // canonical name.
            publishPermissions(mergePermissions(adding as ArrayList<PermissionWithApps>, currentList2 ?: emptyList()))
        }
    }

    /**
     * Stamps every app under every permission with the current time, as ignorePermission does
     * for one permission. Does nothing while the list is null.
     */
    fun ignoreAllAppPermission() {
        val currentList = permissions.value ?: return
        // One timestamp is shared by every app, and there is no mergePermissions pass, so names
        // and duplicate groups stay as they are.
        val now = System.currentTimeMillis()
        publishPermissions(ArrayList(currentList.map { item ->
            item.copy(apps = item.apps.map { app -> PermissionAppInfo.withTimestamp(app, now) })
        }))
    }

    /**
     * Counts only the types "malware" and "pua"; any other type is skipped, and a null list yields
     * (0, 0).
     */
    fun countThreats(): Pair<Int, Int> {
        val list = vulnerabilities.value
        var malware = 0
        var pua = 0

        list?.forEach { v ->
            val t = v.type
            if (t == "malware") {
                malware++
            } else if (t == "pua") {
                pua++
            }
        }

        return Pair(malware, pua)
    }

    fun publishPermissions(list: ArrayList<PermissionWithApps>) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { PermissionCleanupCoroutine(this@HomeSecurityViewModel, list).run() }
    }
    fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) { coroutineMerge(application, this@HomeSecurityViewModel) }
    }

    /**
     * Calls the DAO on the caller's thread; none of these three methods switches dispatcher.
     */
    fun clearVulnerabilities() {
        (repository.primary as AppsDao).deleteAllVulnerabilities()
    }

    fun addVulnerability(vulnerability: Vulnerability) {
        (repository.primary as AppsDao).insertVulnerability(vulnerability)
    }

    /** Drops the stored threat of an app that was uninstalled. */
    fun removeApp(packageName: String) {
        (repository.primary as AppsDao).deleteVulnerability(packageName)
    }
    companion object {

        /**
         * Canonicalizes names, merges groups that share a canonical name, and copies
         * permissionIgnoredTimeStamp from ignoredList. Example: groups P1 [a, b] and P2 [b, c]
         * whose names canonicalize to the same P give one group P [a, b, c]. If ignoredList holds
         * P with timestamp 500, the result carries 500. Group order follows the first occurrence
         * of each name.
         */
        fun mergePermissions(
            grouped: ArrayList<PermissionWithApps>,
            ignoredList: List<PermissionWithApps>
        ): ArrayList<PermissionWithApps> {

            // 1. Normalizar permisos
            val grouped1 = ArrayList(grouped.map { item ->
                PermissionWithApps(
                    permission = PermissionAudit.canonicalPermission(item.permission),
                    apps = item.apps
                )
            })

            // 2. Fusionar permisos duplicados
            val mergedGrouped = grouped1
                .groupBy { it.permission }
                .map { (perm, items) ->
                    val mergedApps = items.flatMap { it.apps }.distinctBy { it.packageName }
                    // Only permission and apps are passed, so every other field, including
                    // permissionIgnoredTimeStamp, takes its default here and is set again only in
                    // the next step.
                    PermissionWithApps(
                        permission = items.first().permission,
                        apps = mergedApps
                    )
                }

            val result = ArrayList(mergedGrouped.map { merged ->
                val ignored = ignoredList.find {
                    it.permission == merged.permission
                }
                ignored?.let { merged.copy(permissionIgnoredTimeStamp = it.permissionIgnoredTimeStamp) } ?: merged
            })

            return result
        }

        /**
         * Vulnerabilities count without any ignore filter, shield threats only with ignoredAt 0,
         * and a permission group once if it is not ignored and at least one of its apps is not.
         * Example: 2 vulnerabilities, 1 active shield threat and 3 active groups give "Security
         * Threats 6".
         */
        private fun computeRiskText(viewModel: HomeSecurityViewModel, mediator: MediatorLiveData<String>) {
            val activeShieldThreats: Int = viewModel.shieldVulnerabilities.value
                ?.filter { it.ignoredAt == 0L }?.size ?: 0

            // 2. Vulnerabilidades
            val vulnerabilities = viewModel.vulnerabilities.value ?: emptyList()

            val activePermissions: List<PermissionWithApps> = viewModel.permissions.value
                ?.filter { item ->
                    item.permissionIgnoredTimeStamp == 0L && item.apps.any { it.appIgnoredTimeStamp == 0L }
                } ?: emptyList()

            val totalThreats = vulnerabilities.size + activeShieldThreats + activePermissions.size

            val riskText = when {
                // Checked first, so the threat count is not shown while the size is 0; a null
                // lastAvScanSize is not 0 and falls through.
                viewModel.lastAvScanSize.value == 0 -> "Unknown Risks"
                // The limit is 259,200,000 ms, three days; a lastScanTime of -1 also lands here,
                // because the difference then exceeds it.
                System.currentTimeMillis()  - viewModel.prefs.lastScanTime()  > (3 * 24 * 60 * 60 * 1000) -> "Possible Risks"
                else -> {
                    "Security Threats $totalThreats"
                }
            }

            mediator.value = riskText
        }

        /**
         * Unlike computeRiskText, a stale scan time does not turn the shield red; only the exact
         * value -1 does.
         */
        private fun computeShieldColor(viewModel: HomeSecurityViewModel, mediator: MediatorLiveData<Int>) {
            // Amenazas activas: manual ignore 0L
            val vulnerabilities = viewModel.vulnerabilities.value ?: emptyList()
            val permissions = viewModel.permissions.value?.filter { item ->
                item.permissionIgnoredTimeStamp == 0L && item.apps.any { it.appIgnoredTimeStamp == 0L }
            } ?: emptyList()
            val shield = viewModel.shieldVulnerabilities.value?.filter { it.ignoredAt == 0L }?.size

            // A null shield list counts as zero active threats.
            val isShieldSafe =  vulnerabilities.isEmpty() && (shield ?: 0) == 0
            val arePermissionsSafe = permissions.isEmpty()

            // Red when any vulnerability, active shield threat or active permission exists, when
            // the scan size is 0, or when lastScanTime is -1; green otherwise.
            val color = when {
                !isShieldSafe || !arePermissionsSafe -> R.color.shield_dark_red
                viewModel.lastAvScanSize.value == 0 || viewModel.prefs.lastScanTime() == -1L -> R.color.shield_dark_red
                else -> R.color.green_a500
            }
            mediator.value = color
        }
    }
}
