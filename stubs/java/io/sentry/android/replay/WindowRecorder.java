// Stand-in for sentry-android-replay's WindowRecorder: the root views it watches, the last window size and its size callback; records nothing.
package io.sentry.android.replay;

import android.graphics.Point;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WindowRecorder {
    public final ArrayList<WeakReference<View>> rootViews = new ArrayList<>();
    public final Point lastKnownWindowSize = new Point();
    public final WindowCallback windowCallback;

    public WindowRecorder(WindowCallback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public interface WindowCallback {
        void onWindowSizeChanged(int width, int height);
    }
}
