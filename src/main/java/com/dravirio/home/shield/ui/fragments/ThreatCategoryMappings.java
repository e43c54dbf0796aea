/*
 * Two switch tables keyed by enum ordinal: ThreatCategory MALWARE, PRIVACY_RISK and VULNERABILITY
 * map to 1, 2 and 3, and ThreatAction RESOLVE and IGNORE map to 1 and 2, the reverse order of the
 * ResolveAction table.
 */
package com.dravirio.home.shield.ui.fragments;

import app.adapter.ThreatAction;

public abstract class ThreatCategoryMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] categoryMapping = new int[AntivirusScannerFragment.ThreatCategory.values().length];
        // Each constant is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 and does not stop class setup.
        try {
            categoryMapping[AntivirusScannerFragment.ThreatCategory.MALWARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[AntivirusScannerFragment.ThreatCategory.PRIVACY_RISK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[AntivirusScannerFragment.ThreatCategory.VULNERABILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = categoryMapping;
        int[] actionMapping = new int[ThreatAction.values().length];
        try {
            actionMapping[ThreatAction.RESOLVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[ThreatAction.IGNORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = actionMapping;
    }
}
