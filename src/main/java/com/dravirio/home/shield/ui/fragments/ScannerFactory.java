/*
 * Function0 whose invoke yields a different object per kind fixed at construction. Both paths call
 * requireContext, which throws when the fragment has no context, so invoke must run while the
 * fragment is attached.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;

import com.lorlebex.sdk.data.d_2;

import app.home.flows.ViewModelFactory;
import app.ralvorio.CloudScanner;
import scanner.ScannerConfigBuilder;
import scanner.ScanStateTracker;

/**
 * Kind 0 builds a new scanner-backed ViewModelFactory on every call. Any other kind returns
 * the one ScanStateTracker of the context.
 */
public final class ScannerFactory implements kotlin.jvm.functions.Function0 {

    public final AntivirusScannerFragment fragment;
    public final int kind;

    public ScannerFactory( AntivirusScannerFragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch ( this.kind ) {
            case 0:
                Context context = this.fragment.requireContext();
                // Region INTL and a 30000 read and connect timeout are set on the builder before
                // build, so the new CloudScanner carries them.
                ScannerConfigBuilder scannerConfigBuilder = new ScannerConfigBuilder( context );
                scannerConfigBuilder.setRegion( d_2.INTL );
                scannerConfigBuilder.setConnectTimeout( 30000 );
                scannerConfigBuilder.setReadTimeout( 30000 );
                CloudScanner scanner = scannerConfigBuilder.build();
                return new ViewModelFactory( scanner, 0 );
            default:
                return ScanStateTracker.getInstance( this.fragment.requireContext() );
        }
    }
}
