package boundservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the local bound services: binding hands out a ServiceBinder holding the service. */
public abstract class BaseNotificationService extends Service {
    private final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
