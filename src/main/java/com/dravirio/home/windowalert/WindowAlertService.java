package com.dravirio.home.windowalert;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import boundservice.BaseNotificationService;

import com.dravirio.home.DispatchRunnable;
import com.dravirio.home.TransitionUpdateListener;

import timber.log.Timber;

/**
 * Bound service that owns the shared dismiss overlay window. OverlayManager reaches it through the
 * binder and registers itself as alertListener.
 */
public class WindowAlertService extends BaseNotificationService {
    public WindowManager windowManager ;
    public DismissOverlay dismissOverlay;
    public AlertListener alertListener;
    @Override
    public final void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,           // Width
                WindowManager.LayoutParams.MATCH_PARENT,           // Height
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
        );
        // The overlay starts hidden. DragTouchListener shows it only after a drag passes its
        // tolerance. The window flags let touches pass through to the alerts beneath.
        dismissOverlay = new DismissOverlay(this);
        dismissOverlay.root.setVisibility(View.GONE);
        dismissOverlay.dismissZone.setVisibility(View.INVISIBLE);
        // addView throws without overlay permission. The failure is only logged, and the overlay
        // is then never laid out.
        try {
            windowManager.addView( dismissOverlay, params );
        } catch ( Exception e ) {
            Timber.j( e, "error" );
        }

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it. The intent is ignored, so a null
        // redelivery is harmless.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (dismissOverlay != null && dismissOverlay.isAttachedToWindow()) {
            windowManager.removeView(dismissOverlay);
        }
        super.onDestroy();
    }

    public final void attachAlert(AlertItem item){
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The work targets the container that was added to the window manager, not item.view. It
        // runs on the main looper.
        View alertView = (View) item.view.getParent();
        Handler mainHandler = new Handler( Looper.getMainLooper() );
        mainHandler.post( new DispatchRunnable( 11, this, alertView) );
        // The listener forgets the alert's key, so the same alert can be shown again.
        AlertListener listener = alertListener;
        if ( listener != null ) {
            listener.dismiss( item );
        }
    }

    // Takes the alert's window container (see attachAlert) off the screen.
    public final void removeAlert(AlertItem item) {
        View container = (View) item.view.getParent();
        if (container != null && container.isAttachedToWindow()) {
            windowManager.removeView(container);
        }
    }

    // Slides the alert to the nearer screen edge, leaving it partly off-screen.
    public final void animateToEdge( View view, WindowManager.LayoutParams params, AlertItem item ) {
        // The overlay is full-screen, so its right edge is the screen width. It is 0 until the
        // overlay has been laid out.
        int screenWidth = dismissOverlay.getRight();
        int from = params.x;
        int to;
        int gravity;
        // Snaps to the nearer edge. With width 1080 and x 400, 400 < 680 gives left at -50. With x
        // 700 and a view width of 300, it goes right to 1080-300+50 = 830.
        if(from<(screenWidth-from)){
            to = -50;
            gravity = Gravity.START;
        }else{
            to = screenWidth - view.getWidth()+50;
            gravity = Gravity.END;
        }
        if ( alertListener != null ) {
            alertListener.applyGravity(item,  gravity );
        }
        int y = params.y;
        // The target is stored before animating, so a drag that starts mid-slide begins from the
        // target.
        item.posX = to;
        item.posY = y;
        final int targetX = to;
        ValueAnimator animator = ValueAnimator.ofInt( from ,to);
        animator.setDuration( 400 );
        animator.addUpdateListener( new TransitionUpdateListener( this, params, view ) );
        animator.addListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd( Animator animation ) {
                super.onAnimationEnd( animation );
                // After the slide, the view is nudged a further 50 px past the same edge by
                // translation. A positive target means the right edge.
                int x = targetX>0?50:-50;
                view.animate().translationX( x ).setDuration( 250 ).start();
            }
        } );
        animator.start();
    }


}
