/*
 * Holds integer resource ids for the launcher's tuning values, such as timings, staggers, alphas
 * and percentages, in one place. Each field stores only an id from R.integer, not the value;
 * callers resolve the number through Resources.getInteger(id) against the current configuration.
 */
package com.dravirio.home;

/**
 * The class is abstract and only has statics, so it is used without creating instances.
 */
public abstract class ConfigResourceIds {

    /**
     * None of the fields are final, so assigning one anywhere changes which resource every later
     * reader resolves, for the rest of the process.
     */
    public static int config_allAppsButtonPaddingPercent = R.integer.config_allAppsButtonPaddingPercent;

    public static int config_allAppsTransitionTime = R.integer.config_allAppsTransitionTime;

    public static int config_caretAnimationDuration = R.integer.config_caretAnimationDuration;

    public static int config_deepShortcutArrowOpenDuration = R.integer.config_deepShortcutArrowOpenDuration;

    public static int config_deepShortcutCloseDuration = R.integer.config_deepShortcutCloseDuration;

    public static int config_deepShortcutCloseStagger = R.integer.config_deepShortcutCloseStagger;

    public static int config_deepShortcutOpenDuration = R.integer.config_deepShortcutOpenDuration;

    public static int config_deepShortcutOpenStagger = R.integer.config_deepShortcutOpenStagger;

    public static int config_dragOutlineFadeTime = R.integer.config_dragOutlineFadeTime;

    public static int config_dragOutlineMaxAlpha = R.integer.config_dragOutlineMaxAlpha;

    public static int config_dropAnimMaxDist = R.integer.config_dropAnimMaxDist;

    public static int config_dropAnimMaxDuration = R.integer.config_dropAnimMaxDuration;

    public static int config_dropAnimMinDuration = R.integer.config_dropAnimMinDuration;

    public static int config_dynamic_grid_overview_icon_zone_percentage = R.integer.config_dynamic_grid_overview_icon_zone_percentage;

    public static int config_folderExpandDuration = R.integer.config_folderExpandDuration;

    public static int config_materialFolderExpandDuration = R.integer.config_materialFolderExpandDuration;

    public static int config_materialFolderExpandStagger = R.integer.config_materialFolderExpandStagger;

    public static int config_overlayItemsAlphaStagger = R.integer.config_overlayItemsAlphaStagger;

    public static int config_overlayRevealTime = R.integer.config_overlayRevealTime;

    public static int config_overlaySlideRevealTime = R.integer.config_overlaySlideRevealTime;

    public static int config_overlayTransitionTime = R.integer.config_overlayTransitionTime;

    public static int config_overviewTransitionTime = R.integer.config_overviewTransitionTime;

    public static int config_searchHintAnimationDuration = R.integer.config_searchHintAnimationDuration;

    public static int config_workspaceOverviewShrinkPercentage = R.integer.config_workspaceOverviewShrinkPercentage;

    /**
     * Like every field here, this is an id, not the alpha itself, and must be resolved before use
     * as a number.
     */
    public static int config_workspaceScrimAlpha = R.integer.config_workspaceScrimAlpha;

    public static int config_workspaceSpringLoadShrinkPercentage = R.integer.config_workspaceSpringLoadShrinkPercentage;
}
