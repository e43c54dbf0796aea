/*
 * Merging continues only when the section's first app item has view type 2; app count, row width
 * and mode are ignored.
 */
package com.veldaren.rocketl.allapps

class FullMergeAlgorithm : AlphabeticalAppsList.MergeAlgorithm {
    override fun continueMerging(section: AlphabeticalAppsList.SectionInfo,
                                 withSection: AlphabeticalAppsList.SectionInfo, sectionAppCount: Int,
                                 numAppsPerRow: Int, mode: Int): Boolean {
        return section.firstAppItem.viewType == 2
    }
}
