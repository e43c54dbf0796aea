/*
 * Listens for global layout passes of an activity's view tree and, on each pass, builds a
 * DispatchRunnable for this listener and runs it on the main thread. Both entry points go through
 * CrashShieldHandler, so a thrown error marks the listener instead of propagating.
 */
package app.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.search.DispatchRunnable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Weak, so this listener does not keep the activity alive after it is gone.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public static final HashMap layoutListeners = new HashMap<>();
    public final AtomicBoolean dispatched;

    public ActivityLayoutListener(final Activity activity) {
        super();
        this.activityRef = new WeakReference(activity);
        // Tied to the main looper, so runnables posted from other threads run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.dispatched = new AtomicBoolean(false);
    }

    @Override
    public final void onGlobalLayout() {
        // Once CrashShieldHandler has marked this listener, layouts do nothing. A Throwable marks it
        // rather than reaching the layout pass.
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            this.dispatch();
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }

    // Runs the task directly on the main thread, otherwise posts it there.
    public final void dispatch() {
        // Same guard as onGlobalLayout, since dispatch is public and can be called on its own.
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            DispatchRunnable runnable = new DispatchRunnable(this, 1);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
