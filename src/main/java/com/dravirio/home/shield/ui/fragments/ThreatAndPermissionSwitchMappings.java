/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number: one for
 * ThreatState and one for ProtectionIssue. Each table is sized to its enum's constant count, and
 * any constant not listed keeps the value 0.
 */
package com.dravirio.home.shield.ui.fragments;

import models.ProtectionIssue;
import threats.ThreatState;

public abstract class ThreatAndPermissionSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ThreatState.values().length];
        // If a constant no longer exists, NoSuchFieldError is caught so its slot stays 0 and the
        // rest of the table is still filled.
        try {
            iArr[ThreatState.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ThreatState.RESOLVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Ordinals map to 1 for PIN_NOT_CREATED, 2 for WIFI_PROTECTION_NOT_ENABLED and 3 for
        // APP_NOT_LOCKED; all others map to 0.
        int[] iArr2 = new int[ProtectionIssue.values().length];
        try {
            iArr2[ProtectionIssue.PIN_NOT_CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[ProtectionIssue.WIFI_PROTECTION_NOT_ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ProtectionIssue.APP_NOT_LOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
