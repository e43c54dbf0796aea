package ads.interstitial;

import ads_mobile_sdk.ba0;
import ads_mobile_sdk.bl2;
import ads_mobile_sdk.gc0;
import ads_mobile_sdk.jc1;
import ads_mobile_sdk.ot0;
import ads_mobile_sdk.pq2;
import ads_mobile_sdk.zd1;

import android.app.Activity;

import app.adrequest.AdRequestInfo;
import app.core.Lazy;
import app.core.Unit;
import app.functions.Action2;

import io.sentry.internal.debugmeta.c_2;

import java.util.LinkedHashMap;

/**
 * Starts showing an interstitial for one request. If the host activity is gone, it does nothing.
 */
public final class InterstitialShowTask implements Action2 {

    public final InterstitialAdController owner;
    public final AdRequestInfo request;
    public final LinkedHashMap extras;

    public InterstitialShowTask(
            InterstitialAdController owner,
            AdRequestInfo request,
            LinkedHashMap extras
    ) {
        this.owner = owner;
        this.request = request;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        Activity activity = (Activity) owner.hostRef.get();

        // A finishing or destroyed activity cannot host the ad, so it returns early without
        // loading.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }

        // The callback carries the owner and extras, so load results reach the controller that
        // asked for them.
        c_2 callback = new c_2(owner, extras, false, 3);

        Lazy componentRef = ot0.c;

        jc1 dispatcher = (jc1) ((ba0) componentRef.getValue()).j2.get();

        ba0 adComponent = ((ba0) componentRef.getValue()).c_4;

        pq2 format = pq2.INTERSTITIAL;
        Boolean flag = Boolean.FALSE;

        gc0 loader = new gc0(
                adComponent,
                request,
                request,
                format,
                flag,
                flag
        );

        bl2 result = (bl2) loader.i.get();

        // The loader result and the callback are handed off together. This method always returns
        // Unit.INSTANCE, whichever path runs.
        dispatcher.a(
                new zd1(
                        result,
                        callback,
                        null
                )
        );

        return Unit.INSTANCE;
    }
}
