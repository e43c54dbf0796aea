package com.dravirio.home.windowalert;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;

/**
 * Full-screen layer holding the dismiss target. iconRect and alertRect are reused on every move
 * event rather than reallocated.
 */
public final class DismissOverlay extends FrameLayout {
    public FrameLayout root;
    public FrameLayout dismissZone;
    public ImageView dismissIcon;
    public DismissZoneState zoneState;
    public Rect iconRect;
    public Rect alertRect;
    public DismissOverlay( Context context ) {
        super( context );
        iconRect = new Rect();
        alertRect = new Rect();
        zoneState = DismissZoneState.NONE;
        // With attachToRoot true, inflate returns this, so root is the overlay itself.
        root = (FrameLayout) LayoutInflater.from( context ).inflate( LayoutIds.float_dimiss_overlay, this, true );
        dismissZone = root.findViewById( ResourceIds.float_dismiss_zone );
        dismissIcon = dismissZone.findViewById( ResourceIds.float_dismiss_iv );
    }
}
