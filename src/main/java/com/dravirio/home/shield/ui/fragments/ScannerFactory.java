package com.dravirio.home.shield.ui.fragments;

import android.content.Context;

import com.lorlebex.sdk.data.d_2;

import app.bridge.TaskDispatcher;
import app.home.flows.ViewModelFactory;

/**
 * Kind 0 builds a new scanner-backed ViewModelFactory on every call. Any other kind returns
 * whatever ScannerHub.registry holds for the context.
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
                // requireContext throws when the fragment is detached, so invoke must run only
                // while the fragment is attached.
                Context context = this.fragment.requireContext();
                L7.b_2 scannerConfigBuilder = new L7.b_2( context );
                scannerConfigBuilder.d = d_2.INTL;
                scannerConfigBuilder.a = 30000;
                scannerConfigBuilder.b = 30000;
                M8.a_2 scanner = scannerConfigBuilder.a();
                TaskDispatcher taskDispatcher = new TaskDispatcher( scanner, 4 );
                return new ViewModelFactory( taskDispatcher, 0 );
            default:
                return ScannerHub.registry.get( this.fragment.requireContext() );
        }
    }
}
