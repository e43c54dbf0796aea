/*
 * Logs the antivirus tap from the home screen and opens the antivirus scan activity, as a
 * coroutine body that never suspends. The fragment and a flag saying whether a rewarded ad was
 * shown are captured at construction. `create` copies them onto a new continuation and `invoke`
 * runs `invokeSuspend` with Unit. The flag and a fixed placement location travel to the activity
 * as intent extras.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.content.Intent;

import com.dravirio.home.shield.ui.activities.AntivirusScanActivity;
import com.dravirio.home.util.AnalyticsUtils;

import app.ads.AdPlacement2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class HomeAntivirusScanLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed on unchanged as the "rewardedAdShown" extra.
     */
    public final boolean $rewardedAdShown;
    public final HomeFragment this$0;

    public HomeAntivirusScanLauncher(HomeFragment homeFragment, boolean rewardedAdShown, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = homeFragment;
        this.$rewardedAdShown = rewardedAdShown;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomeAntivirusScanLauncher(this.this$0, this.$rewardedAdShown, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeAntivirusScanLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown, so neither the event nor the launch happens.
        ResultKt.throwOnFailure(obj);
        // The event is sent before the context check, so it is recorded even when no activity is
        // started.
        AnalyticsUtils.trackEventWithOptions("control_center_antivirus_clicked", null, 14, null);
        Context context = this.this$0.getContext();
        // The fragment has no context when it is not attached; the launch is then skipped and the
        // coroutine still finishes normally.
        if (context == null) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(context, AntivirusScanActivity.class);
        intent.putExtra("rewardedAdShown", this.$rewardedAdShown);
        // The placement is always the control-center location, whatever screen state led here.
        intent.putExtra("placement", AdPlacement2.SHIELD_CONTROL_CENTER_VIEW.getLocation());
        if (context != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
