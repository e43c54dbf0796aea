/*
 * Completes the wrapped task with an app set ID result: a non-null zzc is copied into an
 * AppSetIdInfo, and TaskUtil uses the status to choose between that value and an ApiException.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdResultCallback extends zze {
    public final TaskCompletionSource taskCompletionSource;

    public AppSetIdResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, zzc idInfo) {
        AppSetIdInfo appSetIdInfo;
        // A null info gives a null result, which only reaches the caller when the status is
        // successful; otherwise the task fails with the status.
        if (idInfo != null) {
            appSetIdInfo = new AppSetIdInfo(idInfo.zzb(), idInfo.zza());
        } else {
            appSetIdInfo = null;
        }
        TaskUtil.setResultOrApiException(status, appSetIdInfo, this.taskCompletionSource);
    }
}
