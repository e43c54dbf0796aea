/*
 * Keeps every app in a map keyed by component and user, and turns it into the flat row list the
 * all-apps grid shows. setApps and removeApps edit the map and then call sortAndGroup, which sorts
 * the apps, regroups them by section key under the simplified-Chinese locale, and calls
 * rebuildItems. rebuildItems clears and refills items, sections, sectionHeaders, recentApps and
 * visibleApps in one pass, then assigns grid rows and scroll fractions when columns is nonzero and
 * notifies the adapter. Changes to filterKeys, recentKeys, columns or maxItems take effect only on
 * the next rebuildItems call.
 */
package com.dravirio.home.allapps

import app.text.TextNormalizer
import app.collation.LocaleComparator
import app.sorting.ResourceHolder
import app.sections.SectionHandler
import android.content.Context
import com.dravirio.home.AppInfo
import com.dravirio.home.Launcher
import com.dravirio.home.util.AppKey
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import app.comparators.AppComparator

/**
 * Builds and holds the list of [AdapterItem]s for the all-apps grid.
 *
 * Responsibilities:
 * - Maintain the underlying sorted [sortedApps] list.
 * - Restrict the list to [filterKeys] while a filter is active.
 * - Construct the flat [items] list consumed by [AllAppsState], including
 *   section headers, recent-app entries, app rows, and search status rows.
 * - Track [sections] and [sectionHeaders].
 * - Merge sections when [sectionHandler] is set.
 */
internal class AppListBuilder(context: Context) {

    val sortedApps = ArrayList<AppInfo>()
    /**
     * Holds the source set of apps: a second app with the same component and user replaces the
     * first.
     */
    private val appsByKey = HashMap<AppKey, AppInfo>()
    /**
     * Lists the apps in the order they were added to items, recents first; outside a filter, a
     * recent app therefore appears twice.
     */
    val visibleApps = ArrayList<AppInfo>()

    /**
     * Read only for its configuration locale in sortAndGroup.
     */
    private val prefs: Launcher = Launcher.fromContext(context)

    /** Section key cache — avoids recomputing the key for the same title. */
    private val sectionKeyCache = HashMap<CharSequence, String>()

    fun getSectionKey(str: CharSequence?): String {
        // A null title shares the cache entry of the empty title.
        val cacheKey: CharSequence = str ?: ""
        return sectionKeyCache[cacheKey] ?: run {
            val computed = textNormalizer.getSectionName(cacheKey)
            sectionKeyCache[cacheKey] = computed
            computed
        }
    }

    /**
     * Non-null when a filter is active; contains the keys of the apps to show.
     * Null means no filter is applied.
     */
    var filterKeys: ArrayList<AppKey>? = null

    fun isFiltering(): Boolean = filterKeys != null

    /**
     * Meaningful only after rebuildItems, because it reads visibleApps, which that method refills.
     */
    fun hasNoMatches(): Boolean = filterKeys != null && visibleApps.isEmpty()

    val items = ArrayList<AdapterItem>()
    val sections = ArrayList<SectionRange>()
    val sectionHeaders = ArrayList<SectionEntry>()

    val recentKeys = ArrayList<AppKey>()
    val recentApps = ArrayList<AppInfo>()

    /**
     * Becomes last row index plus one, so it is 0 when no icon rows exist; it is only updated
     * while columns is nonzero.
     */
    var rowCount: Int = 0

    var sectionHandler: SectionHandler? = null
    var adapter: AllAppsState? = null

    var columns: Int = 0
    /**
     * Caps the recent apps, but only when positive: with 0 the size check never matches after the
     * first add, so every resolvable recent key is shown.
     */
    var maxItems: Int = 0

    private val appSorter = ResourceHolder(context)
    private val textNormalizer = TextNormalizer(context, 1)

    fun setApps(list: ArrayList<AppInfo>) {
        // Merges into the map without clearing it, so earlier apps stay.
        list.forEach { info ->
            appsByKey[AppKey(info.componentName, info.user)] = info
        }
        sortAndGroup()
    }

    /** Drops the apps from the list and sorts what is left. */
    fun removeApps(list: ArrayList<AppInfo>) {
        list.forEach { info ->
            appsByKey.remove(AppKey(info.componentName, info.user))
        }
        sortAndGroup()
    }

    /** Sort the apps in [appsByKey] and rebuild [items]. */
    fun sortAndGroup() {
        sortedApps.clear()
        sortedApps.addAll(appsByKey.values)
        // The cast throws ClassCastException if the holder's second value is not an AppComparator.
        Collections.sort(sortedApps, appSorter.second as AppComparator)

        val preserveSectionOrder = prefs.resources.configuration.locale == Locale.SIMPLIFIED_CHINESE
        if (preserveSectionOrder) {
            // Groups by section key in LocaleComparator order, keeping sorted order inside each
            // group: keys B, A, B for apps B1, A1, B2 give A1, B1, B2.
            val upgradeMap = TreeMap<String, ArrayList<AppInfo>>(appSorter.third as LocaleComparator)
            sortedApps.forEach { app ->
                val sectionKey = getSectionKey(app.title)
                upgradeMap.getOrPut(sectionKey) { ArrayList() }.add(app)
            }
            val flattenList = ArrayList<AppInfo>(sortedApps.size)
            for (list in upgradeMap.values) {
                flattenList.addAll(list)
            }
            sortedApps.clear()
            sortedApps.addAll(flattenList)
        } else {
            // Pre-warm the section key cache in one pass
            sortedApps.forEach { app -> getSectionKey(app.title) }
        }
        rebuildItems()
    }

    /**
     * Populate [items] from [sortedApps] (or [filterKeys] when filtering is active),
     * including the recent-app section and search status rows.
     */
    fun rebuildItems() {
        sections.clear()
        items.clear()
        sectionHeaders.clear()
        recentApps.clear()
        visibleApps.clear()

        // Runs over every row rather than counting sections: a recent header takes 0, its apps 1
        // to n, and the closing row n+1.
        var sectionIndex = 0
        var lastSectionKey: String? = null
        var currentSection: SectionRange? = null
        var currentEntry: SectionEntry? = null

        // Build recent items section (only when not filtering, and recent keys are present)
        val hasRecents = recentKeys.isNotEmpty() && !isFiltering()
        if (hasRecents) {
            // Keys missing from the map are skipped, and the loop stops once maxItems apps are
            // collected.
            for (key in recentKeys) {
                appsByKey[key]?.let { recentApps.add(it) }
                if (recentApps.size == maxItems) break
            }
            if (recentApps.isNotEmpty()) {
                val recentSection = SectionRange()
                val recentEntry = SectionEntry("")
                val recentHeader = AdapterItem().apply {
                    viewType = 1
                    this.sectionIndex = 0
                }
                recentSection.first = recentHeader
                sections.add(recentSection)
                sectionHeaders.add(recentEntry)
                items.add(recentHeader)
                sectionIndex++
                for (app in recentApps) {
                    recentSection.count++
                    val item = AdapterItem().apply {
                        viewType = 4
                        this.sectionIndex = sectionIndex++
                        sectionName = ""
                        appInfo = app
                    }
                    // last is set only once, to the first app row, and the header entry points at
                    // the same row.
                    if (recentSection.last == null) {
                        recentSection.last = item
                        recentEntry.firstItem = item
                    }
                    items.add(item)
                    visibleApps.add(app)
                }
                val endItem = AdapterItem().apply {
                    viewType = 256
                    this.sectionIndex = sectionIndex++
                }
                items.add(endItem)
            }
        }

        // A filter keeps the order of filterKeys, not the sorted order, and drops keys not in the
        // map.
        val rawApps = filterKeys?.let { keys ->
            val filtered = ArrayList<AppInfo>()
            for (key in keys) {
                appsByKey[key]?.let { filtered.add(it) }
            }
            filtered
        } ?: sortedApps

        rawApps.forEach { app ->
            val sectionKey = getSectionKey(app.title)
            // Sorted input keeps equal keys together; in filter order, equal keys that are not
            // adjacent start separate sections.
            if (currentSection == null || sectionKey != lastSectionKey) {
                currentSection = SectionRange()
                currentEntry = SectionEntry(sectionKey)
                sections.add(currentSection!!)
                sectionHeaders.add(currentEntry!!)
                lastSectionKey = sectionKey
                // While filtering, sections get no header row, so their first stays null.
                if (!isFiltering()) {
                    val sectionHeader = AdapterItem().apply {
                        viewType = 1
                        this.sectionIndex = sectionIndex
                    }
                    currentSection!!.first = sectionHeader
                    items.add(sectionHeader)
                    sectionIndex++
                }
            }
            currentSection!!.count++
            val item = AdapterItem().apply {
                viewType = 2
                this.sectionIndex = sectionIndex++
                sectionName = sectionKey
                appInfo = app
            }
            if (currentSection!!.last == null) {
                currentSection!!.last = item
                currentEntry!!.firstItem = item
            }
            items.add(item)
            visibleApps.add(app)
        }

        // A filter always ends the list with three rows: viewType 8 or 64, then 32 and 16.
        if (isFiltering()) {
            if (hasNoMatches()) {
                val noResults = AdapterItem().apply {
                    viewType = 8
                    this.sectionIndex = sectionIndex++
                }
                items.add(noResults)
            } else {
                val searchSeparator = AdapterItem().apply {
                    viewType = 64
                    this.sectionIndex = sectionIndex++
                }
                items.add(searchSeparator)
            }
            val privateSpace = AdapterItem().apply {
                viewType = 32
                this.sectionIndex = sectionIndex++
            }
            items.add(privateSpace)
            val bottomPadding = AdapterItem().apply {
                viewType = 16
                this.sectionIndex = sectionIndex++
            }
            items.add(bottomPadding)
        }

        val sh = sectionHandler
        // Merging runs only with a section handler, nonzero columns and no filter; sectionHeaders
        // is not shrunk here.
        if (sh != null && columns != 0 && !isFiltering()) {
            var i = 0
            while (i < sections.size - 1) {
                val current = sections[i]
                while (i < sections.size - 1) {
                    val next = sections[i + 1]
                    // Keep merging only while the current section starts with an app icon
                    if (current.last!!.viewType != 2) break
                    sections.removeAt(i + 1)
                    items.remove(next.first)
                    val insertAt = items.indexOf(current.last) + current.count
                    for (offset in insertAt until insertAt + next.count) {
                        // Only touches the moved items; nothing is changed on them
                        items[offset]
                    }
                    // The removed header shifted everything after it back by one, so rows from the
                    // moved section's first app onward get sectionIndex one lower.
                    val lastNextIndex = items.indexOf(next.last)
                    val endIdx = items.size
                    for (k in lastNextIndex until endIdx) {
                        items[k].sectionIndex--
                    }
                    current.count += next.count
                }
                i++
            }
        }

        // Items are reset to position 0, and only icon rows receive a row and order.
        if (columns != 0) {
            var row = -1
            var col = 0
            var itemOffset = 0
            items.forEach { item ->
                item.position = 0
                when {
                    // Rows that restart the column count
                    AllAppsState.isViewType(item.viewType, 449) -> {
                        col = 0
                    }
                    // App icons laid out in the grid
                    AllAppsState.isViewType(item.viewType, 6) -> {
                        // With 4 columns, six icons after a header get rows r, r, r, r, r+1, r+1
                        // with orders 0 to 3 and 0 to 1, and the next header starts a fresh row.
                        if (col % columns == 0) { row++; itemOffset = 0 }
                        item.position = row
                        item.order = itemOffset++
                        col++
                    }
                }
            }
            rowCount = row + 1
            // Each header has a firstItem, since a section is only created together with its first
            // app row; with four icon headers the fractions are 0, 0.25, 0.5 and 0.75.
            val step = 1.0f / sectionHeaders.size
            var progress = 0.0f
            sectionHeaders.forEach { header ->
                val isApp = AllAppsState.isViewType(
                    header.firstItem!!.viewType,
                    6
                )
                if (isApp) {
                    header.fraction = progress
                    progress += step
                } else {
                    header.fraction = 0.0f
                }
            }
        }

        adapter?.notifyDataSetChanged()
    }
}
