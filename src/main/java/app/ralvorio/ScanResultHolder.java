package app.ralvorio;

import java.util.List;

/**
 * The outcome of a cloud lookup: the results, whether it succeeded, and otherwise its error code.
 */
public final class ScanResultHolder {
    public List results;
    public boolean success;
    public int errorCode;
}
