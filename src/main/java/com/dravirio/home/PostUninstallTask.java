package com.dravirio.home;

/**
 * Work to run once an uninstall started from a drag is over.
 */
public interface PostUninstallTask extends Runnable {
}
