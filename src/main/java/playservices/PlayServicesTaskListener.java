package playservices;

import com.dravirio.home.PlayServicesResultHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Passes the Play services answer, or its failure, to the handler.
 */
public final class PlayServicesTaskListener implements OnCompleteListener<Object>, OnFailureListener {
    public final PlayServicesResultHandler handler;

    public PlayServicesTaskListener(PlayServicesResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            handler.onResult(task.getResult());
        }
    }

    @Override
    public void onFailure(Exception e) {
        handler.onError(e);
    }
}
