/*
 * Base for coroutines whose context is always EmptyCoroutineContext; construction rejects any
 * continuation that carries another context.
 */
package app.coroutine;

import app.continuation.Continuation2;
import app.continuation.CoroutineContext;
import app.continuation.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(Continuation2 continuation) {
        super(continuation);
        // A null continuation skips the check, and the identity comparison lets only the shared
        // INSTANCE pass.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
