package boundservice;

import android.app.Service;
import android.os.Binder;

/** Binder of a local bound service; clients in this process read the service from it. */
public final class ServiceBinder extends Binder {
    public final Service service;

    public ServiceBinder(Service service) {
        this.service = service;
    }
}
