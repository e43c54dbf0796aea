package app.listeners;

import app.ralvorio.CloudScanner;

import java.util.ArrayList;

import scan.ScanListener;

/**
 * Work handed to another thread or run later; kind selects it. Kind 1 is a cloud scan: owner is
 * the CloudScanner, payload its listener and extra the package names to scan.
 */
public final class ScanRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int kind;
    public final Object extra;

    public ScanRunnable(Object owner, Object payload, int kind, Object extra) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                CloudScanner scanner = (CloudScanner) owner;
                scanner.scanCallback = (ScanListener) payload;
                scanner.cancelled = Boolean.FALSE;
                scanner.pendingCount = 0;
                scanner.sendMessage(1, null);
                // A null list means the scan was cancelled or failed, which was reported already.
                ArrayList results = CloudScanner.scanInstalledApps(scanner, (ArrayList) extra);
                if (results != null) {
                    scanner.sendMessage(5, results);
                }
                return;
            }
        }
    }
}
