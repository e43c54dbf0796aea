package app.shortcuts2;

import ads_mobile_sdk.f00;
import ads_mobile_sdk.sw2;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.dravirio.home.shield.ui.fragments.HomeFragment;
import com.dravirio.home.views.QuickShortcutOverlayView;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

/**
 * Kind picks both the target type and the handler, so the target must match the kind.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    int stableFlags = QuickShortcutOverlayView.stableFlags;
                    // The view's click handling and accessibility click event still run although
                    // the touch is taken here.
                    if (view != null) {
                        view.performClick();
                    }
                    GestureDetectorCompat detector = (GestureDetectorCompat) target;
                    if (detector != null) {
                        detector.a.onTouchEvent(motionEvent);
                    }
                    // Returning true keeps the rest of the gesture coming to this listener.
                    return true;
                }
            case 1:
                // These kinds hand the event to the target's own handler and return its result.
                return f00.a((sw2) target, view, motionEvent);
            case 2:
                return ApsInterstitialActivity.a((ApsInterstitialActivity) target, view, motionEvent);
            case 3:
                return ApsAdViewImpl.e((ApsAdViewImpl) target, view, motionEvent);
            case 4:
                ((HomeFragment) target).touched = true;
                return false;
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, motionEvent);
        }
    }
}
