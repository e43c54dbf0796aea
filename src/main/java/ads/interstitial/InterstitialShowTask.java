/*
 * A Unit-returning task that starts an interstitial ad load for its owning controller. When
 * invoked, it reads the host activity from the owner. It stops without loading if there is no
 * activity, or if the activity is finishing or destroyed. Otherwise it passes the stored request
 * to InterstitialAd.load, together with a new load callback that carries the owner and extras.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class InterstitialShowTask implements Function0<Unit> {

    public final InterstitialAdController owner;
    public final AdRequest request;
    public final LinkedHashMap extras;

    public InterstitialShowTask(
            InterstitialAdController owner,
            AdRequest request,
            LinkedHashMap extras
    ) {
        this.owner = owner;
        this.request = request;
        this.extras = extras;
    }

    @Override
    public final Unit invoke() {
        Activity activity = (Activity) owner.getHostRef().get();

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }

        AdmobInterstitialLoadCallback callback = new AdmobInterstitialLoadCallback(owner, extras);

        // This method always returns Unit.INSTANCE, whichever path runs.
        InterstitialAd.load(request, callback);

        return Unit.INSTANCE;
    }
}
