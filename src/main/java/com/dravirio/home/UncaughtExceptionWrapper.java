package com.dravirio.home;

import timber.log.Timber;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
public final class UncaughtExceptionWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptionWrapper(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Timber.j(throwable, "Uncaught exception in %s", thread.getName());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
