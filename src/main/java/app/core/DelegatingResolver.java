/*
 * Wraps another resolver and forwards each call to it. p hands the delegate a
 * ResultListenerWrapper around the caller's listener. After the delegate's o returns, o also
 * queues a DispatchRunnable for the context on that context's syncContext.
 */
package app.core;

public final class DelegatingResolver extends P9.g_2 {
    public final P9.g_2 delegate;
    public final DragOutline context;
    public final P9.u0_2 syncContext;
    public static final P9.a_2 resolutionResultListenerKey = new P9.a_2("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");

    public DelegatingResolver(TargetResolver delegate, DragOutline context, P9.u0_2 syncContext) {
        this.delegate = delegate;
        this.context = context;
        this.syncContext = syncContext;
    }

    @Override
    public String g() {
        return this.delegate.g();
    }

    @Override
    public final void k() {
        this.delegate.k();
    }

    @Override
    public final void o() {
        this.delegate.o();
        // Schedule the follow-up work on the context's synchronization context.
        DragOutline context = this.context;
        P9.u0_2 contextSync = context.syncContext;
        contextSync.d();
        contextSync.execute(new app.search.DispatchRunnable(context, 9));
    }

    @Override
    public final void p(P9.y_2 listener) {
        // A new wrapper is made on every call and holds this resolver and the given listener, so
        // results from the delegate reach the listener through it.
        this.delegate.p(new ResultListenerWrapper(this, listener));
    }

    @Override
    public final String toString() {
        D5.k helper = D9.h_2.B(this);
        helper.d(this.delegate, "delegate");
        return helper.toString();
    }
}
