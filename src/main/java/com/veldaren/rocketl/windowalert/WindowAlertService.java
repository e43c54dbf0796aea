/*
 * A bound service that owns the system overlay windows. On creation it adds a full-screen
 * WindowAlertDismissView that takes no touches. Each addOverlay wraps the alert view in a
 * FrameLayout window that removes the alert on the back key. For draggable alerts it also installs
 * a touch listener that moves the window and drives the dismiss view through its drag, move and up
 * calls. On release the alert is either removed or snapped to the nearer side. Dismissals and
 * snaps go to one OnWindowAlertDragListener, set by the manager on connect, and removeAlert fades
 * a window out before detaching it.
 */
package com.veldaren.rocketl.windowalert;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.veldaren.rocketl.base.BaseBoundService;
import com.veldaren.rocketl.util.Utils;

public class WindowAlertService extends BaseBoundService {
    WindowManager windowManager;

    WindowAlertDismissView dismissView;

    @Override
    public void onCreate() {
        super.onCreate();
        // The touch listener and stickView both read dismissView, so it is created before any
        // alert is added.
        addDismissOverlay();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    void addDismissOverlay() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // NOT_FOCUSABLE with NOT_TOUCHABLE keeps this layer from taking input. The window type is
        // APPLICATION_OVERLAY from Android O and the older overlay type before it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        dismissView = new WindowAlertDismissView(this);

        // A failure is only printed. dismissView stays set but is not attached.
        try {
            windowManager.addView(dismissView, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void addOverlay(WindowAlert alert) {

        // Each alert has its own detector, and single taps go to WindowAlertGestureListener.
        final GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new WindowAlertGestureListener(alert));

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                !alert.isDismissable ? WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH :
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                PixelFormat.TRANSLUCENT);

        lp.x = alert.getPosX();
        lp.y = alert.getPosY();
        // With the builder default, this is CENTER | START.
        lp.gravity = Gravity.CENTER | alert.getGravity();

        // Raw-pixel threshold. A finger staying under 100 px on both axes from the down point is
        // not dragging. For example, down at (300,800) and at (350,850) is not dragging, while
        // (420,800) is, since 120 ≥ 100.
        int thr = 100;
        if (alert.isDraggable) {
            alert.getView().setOnTouchListener(new View.OnTouchListener() {
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View view, MotionEvent event) {


                    float x = event.getRawX();
                    float y = event.getRawY();
                    boolean dragging = !((Math.abs(initialTouchX - x) < thr) && (Math.abs(initialTouchY - y) < thr));

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    // Events that the detector reports as handled skip the drag handling below.
                    if (gestureDetector.onTouchEvent(event)) {
                        return true;
                    }

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //remember the initial position.
                            initialX = alert.getPosX();
                            initialY = alert.getPosY();

                            //get the touch location
                            initialTouchX = x;
                            initialTouchY = y;

                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                            // Clears the ±50 px nudge left by stickView's end animation, so the
                            // view sits at the window position while dragged.
                            view.setTranslationY(0);
                            view.setTranslationX(0);
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // The dismiss zone appears only past the threshold. The move check
                            // runs on every move, and its return value is ignored.
                            if (dragging) dismissView.onWindowAlertDragged(event, alert);

                            dismissView.onWindowAlertMoved(event, alert);

                            if (alert.isDraggable()) {
                                //Calculate the X and Y coordinates of the view.
                                int newX = initialX + (int) (x - initialTouchX);
                                int newY = initialY + (int) (y - initialTouchY);
                                //Update the layout with new X and Y coordinate
                                lp.x = newX;
                                lp.y = newY;
                                alert.setPosition(newX, newY);
                                // The window is the parent FrameLayout, not the alert view.
                                windowManager.updateViewLayout((View) view.getParent(), lp);
                            }
                            return true;


                        // UP falls through to CANCEL, so both end a drag the same way.
                        case MotionEvent.ACTION_UP:
                            //check if in dismiss area
                        case MotionEvent.ACTION_CANCEL:
                            // onWindowAlertUp hides the zone and decides dismissal. On true, the
                            // window is removed and the manager drops the id from its map.
                            if (dismissView.onWindowAlertUp(event, alert)) {
                                removeAlert(alert);
                                if (onWindowAlertDragListener != null)
                                    onWindowAlertDragListener.onAlertDismissed(alert);
                                return true;
                            } else {
                                stickView(view, lp, alert);
                            }
                            // A short touch returns false, so it is not reported as consumed.
                            return dragging;

                    }
                    return false;
                }
            });
        }

        /*
         * Use our own layout instead of attaching the alert view directly to the window,
         * so that "dispatchKeyEvent" can be overridden and pressing back removes the alert.
         */
        FrameLayout parentFrameLayout = new FrameLayout(getApplicationContext()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // The back key removes the alert whatever its isDismissable flag is.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    removeAlert(alert);
                    if (onWindowAlertDragListener != null)
                        onWindowAlertDragListener.onAlertDismissed(alert);
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        parentFrameLayout.setBackgroundColor(Color.parseColor("#2b444444"));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        parentFrameLayout.addView(alert.getView(), params);
        alert.getView().setTranslationX(alert.getPosX());
        try {
            // If adding fails, the listener is told the alert was dismissed, so the manager
            // forgets the id.
            windowManager.addView(parentFrameLayout, lp);
        } catch (Exception e) {
            e.printStackTrace();
            if (onWindowAlertDragListener != null)
                onWindowAlertDragListener.onAlertDismissed(alert);
            return;
        }
        if (alert.isDraggable) {
            // Draggable alerts snap to the nearer side once they have been laid out.
            alert.getView().post(new Runnable() {
                @Override
                public void run() {
                    stickView(alert.getView(), lp, alert);
                }
            });
        }
    }

    private void stickView(final View v, final WindowManager.LayoutParams lp, final WindowAlert alert) {
        // The dismiss view fills the screen, so its right edge serves as the screen width.
        int dr = dismissView.getRight();
        int lr = lp.x;
        int posX;
        int gravity;
        // The alert snaps to the side it is nearer to. With dr=1080 and lp.x=600, 600 ≥ 480 gives
        // END and posX = 1080 − width + 50, which is 830 for width 300. With lp.x=200, 200 < 880
        // gives START and posX = −50.
        if (lr >= (dr - lr)) {
            posX = (dr - v.getWidth()) + 50;
            gravity = Gravity.END;
        } else {
            posX = -50;
            gravity = Gravity.START;
        }

        if (onWindowAlertDragListener != null) {
            onWindowAlertDragListener.onAlertSticked(alert, gravity);
        }

        // The position is stored at once, while the window animates from lr to posX over 400 ms.
        alert.setPosition(posX, lp.y);
        int finalPosX = posX;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(lr, posX);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.x = (Integer) animation.getAnimatedValue();
                View parent = (View) v.getParent();
                // Skips updates once the window has been removed during the animation, since
                // updateViewLayout needs an attached view.
                if (parent.isAttachedToWindow()) {
                    windowManager.updateViewLayout(parent, lp);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A final ±50 px shift toward the chosen side. A posX of 0 or less counts as the
                // left side.
                int translateVal = finalPosX > 0 ? 50 : -50;
                v.animate().translationX(translateVal).setDuration(250).start();
            }
        });
        valueAnimator.start();
    }

    public void removeAlert(final WindowAlert alert) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // The window is read on the calling thread, while the fade and removal run on the main
        // looper.
        final View alertView = (View) alert.getView().getParent();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    alertView.animate().alpha(0).setDuration(450).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (windowManager != null && alertView != null) {
                                // Skips a window that is already detached, for example by an
                                // earlier removeAlert for the same alert.
                                if (!alertView.isAttachedToWindow()) {
                                    return;
                                }
                                windowManager.removeView(alertView);
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class WindowAlertGestureListener extends GestureDetector.SimpleOnGestureListener {
        WindowAlert alert;

        public WindowAlertGestureListener(WindowAlert alert) {
            this.alert = alert;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            Utils.trackEvent("window_overlay_clicked");

            // Closes system dialogs before running the alert's click listener.
            Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(i);

            if (alert.onClickListener != null) {
                alert.onClickListener.onClick(alert.getView());
            }

            // The alert is not dismissed by a tap, and the super value is returned to the
            // detector.
            return super.onSingleTapUp(e);
        }


    }

    /**
     * Holds one listener, null until the manager connects. Each use checks for null.
     */
    OnWindowAlertDragListener onWindowAlertDragListener;

    public void setOnWindowAlertDragListener(OnWindowAlertDragListener onWindowAlertDragListener) {
        this.onWindowAlertDragListener = onWindowAlertDragListener;
    }

    public interface OnWindowAlertDragListener {
        void onAlertDismissed(WindowAlert alert);

        void onAlertSticked(WindowAlert alert, int gravity);
    }

}
