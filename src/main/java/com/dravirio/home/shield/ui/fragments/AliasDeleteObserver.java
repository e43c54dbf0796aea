/*
 * Watches the result of deleting an alias and only writes a log line when that result carries an
 * error; a null result is ignored.
 */
package com.dravirio.home.shield.ui.fragments;

import androidx.lifecycle.Observer;

import pin.PinResult;
import timber.log.Timber;

public final class AliasDeleteObserver implements Observer {
    @Override
    // androidx.lifecycle.Observer
    public final void onChanged( Object value ) {
        PinResult event = ( PinResult ) value;
        if ( event != null && event.error != null ) {
            Timber.a( "Cannot delete the alias" );
        }
    }
}
