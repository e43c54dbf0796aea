/*
 * Abstract scan callbacks; a subclass must implement all six: start, progress per WifiItem, finish
 * with a WifiScanResult, error code, cancel and ready.
 */
package com.lorlebex.wifisdk.wifiscan;

public abstract class WifiScanListener {
	public abstract void onScanStarted();

	public abstract void onScanFinished(WifiScanResult result);

	public abstract void onScanProgress(int current, int total, WifiItem item);

	public abstract void onScanError(int errorCode);

    public abstract void onScanCanceled();

    public abstract void onScanReady(String msg);
}
