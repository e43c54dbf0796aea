package app.listeners;

/**
 * Work to run once the launcher has left drag mode.
 */
public interface ScanRunnable extends Runnable {
}
