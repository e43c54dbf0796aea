/*
 * Acts as a single function whose body is chosen by kind. Kind 0 loads or searches apps, kind 1
 * searches names with an empty string, and kind 2 sorts by the owner's package order. Any other
 * kind turns a list into headed sections wrapped in a LiveData. Each input is cast to the type its
 * kind expects, so a mismatched input throws.
 */
package app.home.flows

import androidx.lifecycle.MutableLiveData
import com.dravirio.home.shield.data.models.App
import app.security.AppHeader
import app.security.MultiViewItem

/**
 * Mapping functions of the app list; [kind] selects the mapping.
 */
internal class AppListMapper(
    private val owner: AppLockViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val query = input as String?
                val repository = owner.repository
                if (owner.settings.showSystemApps()) {
                    // A null or blank query such as "  " loads every app instead of searching.
                    if (!query.isNullOrBlank()) repository.searchAllApps(query) else repository.loadAllApps()
                } else {
                    if (!query.isNullOrBlank()) repository.searchApps(query) else repository.loadApps()
                }
            }
            1 -> owner.repository.searchAppsByName("")
            2 -> owner.sortAppsByPackageOrder(input as List<App>)
            else -> buildSections(input as List<App>)
        }
    }

    private fun buildSections(apps: List<App>): Any {
        val sections   = LinkedHashMap<String, List<App>>()
        val result     = MutableLiveData<List<MultiViewItem>>()
        val multiViews = ArrayList<MultiViewItem>()

        val sorted = owner.sortAppsByPackageOrder(apps)

        val lockedList   = mutableListOf<App>()
        val unlockedList = mutableListOf<App>()
        for (app in sorted) {
            // An app that is only lock-recommended, not locked, still goes into the first section.
            if (app.isLockRecommended || app.isLocked) lockedList.add(app)
            else unlockedList.add(app)
        }

        val dangerousApps = lockedList.map { it as App }.toMutableList()
        val everydayApps  = unlockedList.map { it as App }.toMutableList()

        // An empty group gets no entry, so no header is shown for it.
        if (dangerousApps.isNotEmpty()) sections["Protected Apps"] = dangerousApps
        if (everydayApps.isNotEmpty())  sections["Your Apps"]      = everydayApps

        // LinkedHashMap keeps insertion order, so "Protected Apps" and its apps always come before
        // "Your Apps".
        for (header in sections.keys) {
            multiViews.add(MultiViewItem(AppHeader(header)))
            sections[header]?.forEach { multiViews.add(MultiViewItem(it)) }
        }
        // Assigning value, rather than calling postValue, requires this branch to run on the main
        // thread.
        result.value = multiViews
        return result
    }
}
