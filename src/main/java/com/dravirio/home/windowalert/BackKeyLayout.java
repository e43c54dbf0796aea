package com.dravirio.home.windowalert;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Window container for one alert. The back key (code 4) is consumed and passed to attachAlert.
 */
public final class BackKeyLayout extends FrameLayout {
    public final AlertItem alert;
    public final WindowAlertService service;
    public BackKeyLayout( WindowAlertService service, Context context, AlertItem alert ) {
        super( context );
        this.service = service;
        this.alert = alert;
    }

    @Override
    public boolean dispatchKeyEvent( KeyEvent event ) {
        // Both the down and up events of the key arrive here, so attachAlert runs for each.
        if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
           service.attachAlert( alert );
            return true;
        }
        return super.dispatchKeyEvent( event );
    }
}
