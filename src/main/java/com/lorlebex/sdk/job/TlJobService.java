package com.lorlebex.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.lorlebex.sdk.data.b_2;
import com.lorlebex.sdk.data.d_2;

import java.util.List;

import app.ralvorio.CloudScanner;
import scan.ScanListener;
import scanner.ScannerConfigBuilder;

/**
 * The SDK's periodic scan (scheduled by CloudScanner.schedulePeriodicScan): scans the installed
 * apps in the background, which refreshes the scan caches, and ends the job when the scan ends.
 */
public final class TlJobService extends JobService {
    private CloudScanner scanner;

    @Override
    public boolean onStartJob(JobParameters params) {
        ScannerConfigBuilder builder = new ScannerConfigBuilder(this);
        builder.setRegion(d_2.INTL);
        builder.setConnectTimeout(30000);
        builder.setReadTimeout(30000);
        scanner = builder.build();
        scanner.collectInstalledPackages(new ScanListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(int current, int total, b_2 result) {
            }

            @Override
            public void onFinished(List<b_2> results) {
                jobFinished(params, false);
            }

            @Override
            public void onCancelled() {
                jobFinished(params, false);
            }

            @Override
            public void onError(int code, String message) {
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        scanner.cancelScan();
        return false;
    }
}
