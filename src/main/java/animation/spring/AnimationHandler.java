/*
 * Holds the state shared by the spring frame loop: the animator list walked each frame,
 * per-animator delay deadlines in frameTimes, a frame scheduler built lazily, and a flag asking
 * for nulled list slots to be removed. threadInstance keeps one handler per thread.
 */
package animation.spring;

import androidx.collection.l_2;

import app.home.shared.MixedCallbackHandler;

import com.facebook.applinks.a_2;

import java.util.ArrayList;

public final class AnimationHandler {
    public static final ThreadLocal threadInstance;
    public a_2 frameScheduler; public final l_2 frameTimes; public final ArrayList callbacks; public final MixedCallbackHandler commitTask; public boolean needsCompaction;

    static {
        threadInstance = new ThreadLocal<>();
    }

    public AnimationHandler() {
        frameTimes = new l_2();
        callbacks = new ArrayList<>();
        commitTask = new MixedCallbackHandler(this, 27);
        needsCompaction = false;
    }
}
