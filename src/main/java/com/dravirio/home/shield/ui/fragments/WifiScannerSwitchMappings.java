/*
 * Builds two lookup tables from enum ordinals to case numbers, one for the Wi-Fi scanner's
 * ConnectionStatus and one for WifiThreatType. Each array has one slot per constant, listed
 * constants get 1 upward in the order shown, and any other slot stays 0. Each assignment has its
 * own guard, so a constant that cannot be found leaves a 0 without stopping the others.
 */
package com.dravirio.home.shield.ui.fragments;

import wifithreats.WifiThreatType;

public abstract class WifiScannerSwitchMappings {
    /**
     * ConnectionStatus table: NO_PERMISSION 1, NO_NETWORK 2, PREVIEW 3, SCANNING 4,
     * SCAN_COMPLETE_THREATS 5, SCAN_COMPLETE_NO_THREATS 6 and EMPTY 7.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * WifiThreatType table: WifiAuth 1, ARPSpoofing 2, SSLStrip 3, SSLSplit 4 and DNSSpoofing 5.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from `values()`, so every ordinal of the enum as loaded has a slot, and unlisted
        // constants read as 0.
        int[] iArr = new int[WifiScannerFragment.ConnectionStatus.values().length];
        try {
            // A NoSuchFieldError is caught and ignored, so that constant's slot keeps 0 and the
            // next one is still filled.
            iArr[WifiScannerFragment.ConnectionStatus.NO_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.NO_NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.PREVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.SCANNING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.SCAN_COMPLETE_THREATS.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.SCAN_COMPLETE_NO_THREATS.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[WifiScannerFragment.ConnectionStatus.EMPTY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $EnumSwitchMapping$0 = iArr;
        // The second table is built the same way, and the same 0 default applies to any constant
        // not listed.
        int[] iArr2 = new int[WifiThreatType.values().length];
        try {
            iArr2[WifiThreatType.WifiAuth.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[WifiThreatType.ARPSpoofing.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[WifiThreatType.SSLStrip.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[WifiThreatType.SSLSplit.ordinal()] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[WifiThreatType.DNSSpoofing.ordinal()] = 5;
        } catch (NoSuchFieldError unused12) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
