/*
 * Handles uncaught coroutine failures in one of two ways, chosen by the constructor. The
 * view-model constructor logs the error and publishes a KeywordsError into that view model's
 * keywords state. The application constructor sends a shortened message to Firebase Analytics as a
 * search_viewmodel_error event and logs the throwable at debug level.
 */
package app.brarono;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class KeywordExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // 0 reports to the view model, otherwise to analytics
    public final int mode;
    /**
     * Holds either a BraroNoViewModel or an Application, and handleException casts it according to
     * mode, so each mode must be paired with the owner type its constructor sets.
     */
    public final Object owner;

    public KeywordExceptionHandler(BraroNoViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 0;
        this.owner = viewModel;
    }

    public KeywordExceptionHandler(Application application) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 1;
        this.owner = application;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        switch (this.mode) {
            case 0:
                Timber.e(th, "BraroNoViewModel coroutine exception: " + th.getMessage());
                ((BraroNoViewModel) this.owner).getKeywordsState().setValue(new KeywordsError("Failed to load keywords: " + th.getMessage()));
                break;
            default:
                Bundle bundle = new Bundle();
                String message = th.getMessage();
                if (message != null) {
                    // Keeps at most the first 100 characters, so a 250-character message is
                    // reported as its first 100, while a 40-character one is unchanged.
                    message = kotlin.text.StringsKt.take(message, 100);
                }
                // A null message, whether from the throwable or from take, becomes "unknown", so the
                // bundle never holds null.
                if (message == null) {
                    message = "unknown";
                }
                bundle.putString("error_message", message);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((Application) this.owner).getApplicationContext());
                firebaseAnalytics.logEvent("search_viewmodel_error", bundle);
                Timber.d(th);
                break;
        }
    }
}
