package playservices;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.LauncherExecutors;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks Play services for the device's advertising id, off the UI thread.
 */
public final class PlayServicesClient {
    private static PlayServicesClient instance;

    public static synchronized PlayServicesClient getInstance() {
        if (instance == null) {
            instance = new PlayServicesClient();
        }
        return instance;
    }

    public Task<String> requestTask() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        LauncherExecutors.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(AdvertisingIdClient.getAdvertisingIdInfo(LauncherApp.instance).getId());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
