package app.core;

import java.util.Random;

public final class BackoffPolicy {
    public long currentBackoff;
    public double jitter;
    public long maxBackoff;
    public double multiplier;
    public Random random;

    /** Returns the current backoff with random jitter applied and grows the stored backoff up to its maximum. */
    public final long nextBackoff() {
        long currentBackoffMillis = this.currentBackoff;
        // Grows the stored value first, but the jitter below still uses the old value. For
        // example, 1000 with multiplier 1.6 and max 5000 stores 1600. The cast truncates.
        this.currentBackoff = Math.min((long) (this.multiplier * currentBackoffMillis), this.maxBackoff);
        double jitter = this.jitter;
        double minJitter = (-jitter) * currentBackoffMillis;
        double maxJitter = jitter * currentBackoffMillis;
        // A negative jitter fails this check.
        com.google.common.base.Preconditions.checkArgument(maxJitter >= minJitter);
        // For example, 1000 with jitter 0.2 returns a value in [800, 1200).
        return currentBackoffMillis + ((long) (this.random.nextDouble() * (maxJitter - minJitter) + minJitter));
    }
}
