/*
 * Builds the connection client for an Api registration: the framework calls buildClient with
 * context, looper, settings and both callbacks, and gets back a zzd made from all of them except
 * the options object.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if the Api was registered with an options type other
        // than NoOptions.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        return new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
