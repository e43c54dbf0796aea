package app.logging;

/**
 * The scan SDK's log lines: each call starts a line with the given text, for the caller to append
 * the details to.
 */
public final class ScanLog {
    public static StringBuilder log(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder message(String text) {
        return new StringBuilder(text);
    }
}
