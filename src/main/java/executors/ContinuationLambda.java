/*
 * A two-argument suspend block bound to a MeasurementClient. create builds a fresh instance with
 * the same host and stores its first argument as scope. invoke goes through create, casting the
 * receiver to CallScope, and then calls invokeSuspend on the new instance.
 */
package executors;

import continuation.Continuation2;

import encoding.HexUtil;

import kotlin.jvm.functions.Function2;

import markers.SuspendState;

import scopes.CallScope;

import suspending.SuspendBlock;

import values.VoidValue;

public final class ContinuationLambda extends SuspendBlock implements Function2 {
    /**
     * Set only by create, and cast to CallScope by invokeSuspend.
     */
    public Object scope;
    public final MeasurementClient host;

    public ContinuationLambda(MeasurementClient measurementClient, Continuation2 continuation) {
        // The arity 2 passed to the superclass matches the two arguments that invoke takes.
        super(2, continuation);
        this.host = measurementClient;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ContinuationLambda continuationLambda = new ContinuationLambda(this.host, continuation);
        continuationLambda.scope = value;
        return continuationLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        ((ContinuationLambda) create((CallScope) receiver, (Continuation2) completion)).invokeSuspend(VoidValue.VALUE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        HexUtil.throwOnFailure(result);
        CallScope callScope = (CallScope) this.scope;
        // Running this block always ends in a NullPointerException.
        throw null;
    }
}
