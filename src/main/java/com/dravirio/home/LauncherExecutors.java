package com.dravirio.home;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The launcher's pool for short background jobs.
 */
public final class LauncherExecutors {
    public static final ExecutorService threadPool = new ThreadPoolExecutor(
            2, 2, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private LauncherExecutors() {
    }
}
