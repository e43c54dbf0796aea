package com.dravirio.home.windowalert;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Drags an alert window and shows the dismiss target. On release it either dismisses the alert or
 * snaps it to an edge. Every event goes to gestureDetector first.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final AlertItem alert;
    public final WindowManager.LayoutParams params;
    public final WindowAlertService service;
    public int startX;
    public int startY;
    public float startRawX;
    public float startRawY;

    public DragTouchListener(WindowAlertService service,GestureDetector gestureDetector, AlertItem alert, WindowManager.LayoutParams params){
        this.service = service;
        this.gestureDetector = gestureDetector;
        this.alert = alert;
        this.params = params;
    }
    @Override
    public boolean onTouch( View view, MotionEvent e ) {
        // A touch becomes a drag once it is 100 px or more from the down point on either axis.
        // Down at (500,800) and now at (560,900): dy is 100, so it is a drag.
        boolean isDrag = false;
        float rawX = e.getRawX();
        float rawY = e.getRawY();
        int tolerance = 100;
        if ((Math.abs(startRawX - rawX) >= tolerance)
                || (Math.abs(startRawY - rawY) >= tolerance)) {
            isDrag= true;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        {
            // An event the detector consumes ends here, including UP, so none of the cleanup below
            // runs for it.
            if (gestureDetector.onTouchEvent(e))
                return true;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Deltas are measured from the stored position and the raw down point. Raw
                    // coordinates are screen-relative, so moving the window does not shift them.
                    startX = alert.posX;
                    startY = alert.posY;
                    startRawX = rawX;
                    startRawY = rawY;
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Clears the edge nudge from animateToEdge while the view is held.
                    view.setTranslationY(0f);
                    view.setTranslationX(0f);
                    return true;
                }
                case MotionEvent.ACTION_MOVE:
                    if(isDrag){
                        // The zone appears only past the tolerance. OUT_OF_ZONE is set once, when
                        // the zone first becomes visible.
                        DismissOverlay dismissOverlay = service.dismissOverlay;
                        dismissOverlay.root.setVisibility(View.VISIBLE);
                        if(dismissOverlay.dismissZone.getVisibility()!=View.VISIBLE){
                            dismissOverlay.dismissZone.setVisibility(View.VISIBLE);
                            dismissOverlay.zoneState = DismissZoneState.OUT_OF_ZONE;
                        }
                    }
                    DismissOverlay obj = service.dismissOverlay;
                    ImageView dismissIcon = obj.dismissIcon;
                    Rect rectIcon = obj.iconRect;
                    // iconRect is refreshed on every move; ACTION_UP reuses the last value.
                    dismissIcon.getGlobalVisibleRect(rectIcon);
                    View alertView = (View) alert.view.getParent();
                    int alertPosx = alert.posX;
                    int alertPosy = alert.posY;
                    int alertPosXAdded = alertPosx + alertView.getWidth();
                    int alertPosYAdded = alertPosy +alertView.getHeight();

                    Rect rectView = obj.alertRect;
                    rectView.set(alertPosx,alertPosy,alertPosXAdded,alertPosYAdded);
                    // Any overlap between the alert bounds and the icon counts as in zone.
                    final boolean inZone = rectIcon.contains( rectView) || rectIcon.intersects(rectView.left,rectView.top,rectView.right,rectView.bottom);
                    if(inZone){
                        // Effects fire on entering the zone, not on every move inside it.
                        if(obj.zoneState!=DismissZoneState.IN_ZONE){
                            dismissIcon.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                            dismissIcon.animate()
                                    .scaleX(2f)
                                    .scaleY(2f)
                                    .setDuration(100)
                                    .start();
                            dismissIcon.setScaleY(2f);
                            alertView.animate()
                                    .scaleX(0.7f)
                                    .scaleY(0.7f)
                                    .setDuration(100)
                                    .start();
                            dismissIcon.getDrawable().setTintMode(PorterDuff.Mode.LIGHTEN);
                            dismissIcon.getDrawable().setTint(Color.RED);
                            obj.zoneState= DismissZoneState.IN_ZONE;
                        }
                    }else{
                        // The effects are reversed only on leaving the zone.
                        if(obj.zoneState == DismissZoneState.IN_ZONE){
                            dismissIcon.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100)
                                    .start();
                            alertView.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100)
                                    .start();
                            dismissIcon.getDrawable().setTintList(null);
                            obj.zoneState = DismissZoneState.OUT_OF_ZONE;
                        }
                    }
                    if ( alert.draggable ) {
                        // Start (-50,300) with down raw (40,900) and now (340,700) moves the
                        // window to (250,100).
                        int x = (int) (rawX - startRawX);
                        int y = (int) (rawY - startRawY);
                        int x_final = this.startX + x;
                        int y_final = this.startY + y;
                        WindowManager.LayoutParams params = this.params;
                        params.x = x_final;
                        params.y = y_final;
                        alert.posX = x_final;
                        alert.posY = y_final;
                        WindowManager windowManager = service.windowManager;
                        // The window is the container, which is the parent of view.
                        windowManager.updateViewLayout((View) view.getParent(), params);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    DismissOverlay obj1 = service.dismissOverlay;
                    // UP and CANCEL both hide the overlay and reset scale and zone state.
                    obj1.root.setVisibility(View.GONE);
                    obj1.dismissZone.setVisibility(View.INVISIBLE);
                    ((View)alert.view.getParent())
                            .animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .start();
                    obj1.dismissIcon.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    obj1.dismissIcon.getDrawable().setTintList(null);
                    boolean wasInZone = obj1.zoneState == DismissZoneState.IN_ZONE;
                    obj1.zoneState = DismissZoneState.NONE;
                    // Dismisses if the last move left the alert in the zone, or else tests the
                    // release point against the last iconRect.
                    int rx = (int) e.getRawX();
                    int ry = (int) e.getRawY();

                    // Released over the dismiss icon: remove the alert
                    if ( wasInZone || obj1.iconRect.contains(
                            rx,
                            ry
                    ) ) {
                        service.attachAlert( alert );
                        return true;
                    }
                    // Otherwise the alert snaps to an edge. A release that never became a drag
                    // returns false.
                    service.animateToEdge( view, params, alert );
                    return isDrag;
                }
            }
            return false;
        }
    }
}
