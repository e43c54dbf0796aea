/*
 * Represents a call that fails as soon as it starts. It keeps a status that must pass the "error
 * must not be OK" check, a progress value that defaults to PROCESSED, and tracers. start may run
 * only once: it gives the status to each tracer's m, then closes the listener with the status, the
 * progress and a new P9.d0_2.
 */
package app.core;

public final class StartErrorOp extends ViewModelStateListener {
    public boolean started;
    public final P9.q0_2 error;
    public final LayoutIdMap progress;
    public final P9.j_2[] subchannels;

    public StartErrorOp(P9.q0_2 status, P9.j_2[] tracers) {
        this(status, LayoutIdMap.PROCESSED, tracers);
    }

    public StartErrorOp(P9.q0_2 status, LayoutIdMap rpcProgress, P9.j_2[] tracers) {
        super(0);
        E7.q_2.k(!status.f(), "error must not be OK");
        this.error = status;
        this.progress = rpcProgress;
        this.subchannels = tracers;
    }

    @Override
    public final void describe(DescriptionBuilder descriptor) {
        descriptor.add(this.error, "error");
        descriptor.add(this.progress, "progress");
    }

    @Override
    public final void start(StreamListener listener) {
        E7.q_2.s("already started", !this.started);
        this.started = true;
        for (P9.j_2 streamTracer : this.subchannels) {
            streamTracer.m(this.error);
        }
        listener.closed(this.error, this.progress, new P9.d0_2());
    }
}
