package com.dravirio.home;

import android.app.ActivityManager;

import timber.log.Timber;

/**
 * Logs, on the UI thread, a memory check that found the launcher using much memory; the stored
 * report is sent on a later check.
 */
public final class MemoryReport implements Runnable {
    public final MainLauncher launcher;
    public final int processMemoryMb;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final long availableMemoryMb;

    public MemoryReport(MainLauncher launcher, int processMemoryMb, ActivityManager.MemoryInfo memoryInfo, long availableMemoryMb) {
        this.launcher = launcher;
        this.processMemoryMb = processMemoryMb;
        this.memoryInfo = memoryInfo;
        this.availableMemoryMb = availableMemoryMb;
    }

    @Override
    public void run() {
        Timber.g("Memory pressure: launcher %d MB, available %d MB, low=%s",
                processMemoryMb, availableMemoryMb, memoryInfo.lowMemory);
    }
}
