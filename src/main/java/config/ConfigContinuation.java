/*
 * Continuation object for TrackingConfigManager.fetchUserClass: on resume it stores the result and
 * re-enters fetchUserClass with a null first argument and itself.
 */
package config;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remoteconfig.TrackingConfigManager;

public final class ConfigContinuation extends ContinuationImpl {
    public final TrackingConfigManager delegate;
    public TrackingConfigManager config;
    public Object result;
    public int resultState;
    public SharedPreferences sp;

    public ConfigContinuation(TrackingConfigManager trackingConfigManager, Continuation<Object> continuation) {
        super(continuation);
        this.delegate = trackingConfigManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState before re-entering, keeping the other bits.
        this.resultState |= Integer.MIN_VALUE;
        return this.delegate.fetchUserClass(null, this);
    }
}
