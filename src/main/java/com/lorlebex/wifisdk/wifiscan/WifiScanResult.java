/*
 * Mutable holder pairing an SSID with its WifiItem list; both fields stay null until their setters
 * run.
 */
package com.lorlebex.wifisdk.wifiscan;

import java.util.List;

public class WifiScanResult {
	private String ssid; //ssid
	private List<WifiItem> wifiItemList;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid){
		this.ssid = ssid;
	}

	public List<WifiItem> getWifiItemList() {
		return wifiItemList;
	}

	/**
	 * Keeps the given list reference, not a copy, so later edits to it show here.
	 */
	public void setWifiItemList(List<WifiItem> wlist) {
		this.wifiItemList = wlist;
	}
}
