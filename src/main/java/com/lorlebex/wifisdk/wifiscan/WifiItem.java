/*
 * Pairs a WifiItemName with an int safety value, set by the constructor and read through getters.
 */
package com.lorlebex.wifisdk.wifiscan;

public class WifiItem {

	WifiItemName name;
	int isSafe;
	
	public WifiItem(WifiItemName name, int isSafe) {
		this.name = name;
		this.isSafe = isSafe;
	}

	public WifiItemName getName() {
		return name;
	}

	public int getIsSafe() {
		return isSafe;
	}
}
