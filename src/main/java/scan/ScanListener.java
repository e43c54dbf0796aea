package scan;

import com.lorlebex.sdk.data.b_2;

import java.util.List;

/**
 * Events of one cloud scan, delivered on the main thread: started, a progress step per result,
 * then exactly one of finished, cancelled or error.
 */
public abstract class ScanListener {
    public abstract void onStarted();

    public abstract void onProgress(int current, int total, b_2 result);

    public abstract void onFinished(List<b_2> results);

    public abstract void onCancelled();

    public abstract void onError(int code, String message);
}
