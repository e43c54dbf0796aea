package app.ralvorio;

/**
 * A failed scan request: the HTTP status, or 1 when no host is set.
 */
public final class ScanException extends Exception {
    public final int errorCode;

    public ScanException(int errorCode) {
        super("HTTP request failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
