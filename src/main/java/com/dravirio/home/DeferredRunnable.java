package com.dravirio.home;

/**
 * Work kept until a page scroll has ended.
 */
public interface DeferredRunnable extends Runnable {
}
