/*
 * Binds a native ad list item whose views (ad frame, loading animation, headline, body,
 * call-to-action button, card and inner layout) are passed straight to the parent constructor. Its
 * only state is a single dirty-flag word: invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings returns true only while it is nonzero.
 * Field changes never trigger a rebind because onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;

public final class AppLockAdpAdItemBinding extends ItemAppLockAdpAdBinding {

    /**
     * Defaults to 0, so a fresh instance reports no pending bindings until invalidateAll runs.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public AppLockAdpAdItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout applovinMainNativeAdView, LottieAnimationView loadingCircle, TextView nativeAdHeadline, MaterialButton nativeAdCta, TextView nativeAdBody, CardView rootCard, RelativeLayout nativeAdConstraintRoot) {
        super(bindingComponent, root, applovinMainNativeAdView, loadingCircle, nativeAdHeadline, nativeAdCta, nativeAdBody, rootCard, nativeAdConstraintRoot);
    }
    /**
     * Maps eight ad view ids to slot indices 1 through 8, for example the ad frame at 1, the
     * headline at 6 and the call-to-action button at 8.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.applovin_main_native_ad_view, 1);
        viewIdIndexMap.put(R.id.rootCard, 2);
        viewIdIndexMap.put(R.id.native_ad_constraint_root, 3);
        viewIdIndexMap.put(R.id.loading_circle, 4);
        viewIdIndexMap.put(R.id.native_ad_icon, 5);
        viewIdIndexMap.put(R.id.native_ad_headline, 6);
        viewIdIndexMap.put(R.id.native_ad_body, 7);
        viewIdIndexMap.put(R.id.native_ad_cta, 8);
    }
}
