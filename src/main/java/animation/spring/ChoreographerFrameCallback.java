/*
 * Steps every registered spring animation by one frame and then reschedules itself. On each frame
 * it walks the AnimationHandler's callback list and skips animators whose delay deadline has not
 * passed. The rest are advanced through their SpringForce by the milliseconds since their last
 * frame, clamped and reported, and those that have come to rest are retired. Retired slots are
 * nulled during the walk and compacted afterwards, and a further frame is posted only while the
 * list is not empty.
 */
package animation.spring;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.l_2;

import app.home.shared.MixedCallbackHandler;

import com.facebook.applinks.a_2;

import common.MessageFormatter;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final a_2 host;

    public ChoreographerFrameCallback(a_2 host) {
        this.host = host;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The handler is reached as the target of host.b; the getClass calls act only as null
        // checks.
        MixedCallbackHandler handler = (MixedCallbackHandler) host.b;
        handler.getClass();
        // currentTime measures elapsed time for stepping; currentTime2 is compared with delay
        // deadlines.
        long currentTime = SystemClock.uptimeMillis();
        AnimationHandler animation = (AnimationHandler) handler.target;
        animation.getClass();
        long currentTime2 = SystemClock.uptimeMillis();
        // The size is re-read on each pass, and null slots left by retired animators are skipped.
        for (int i = 0; i < animation.callbacks.size(); i++) {
            SpringAnimator frameTask = (SpringAnimator) animation.callbacks.get(i);
            if (frameTask == null) {
                continue;
            }
            l_2 frameTimes = animation.frameTimes;
            // While a stored deadline is at or after now, the animator is skipped; once it has
            // passed, the entry is removed and the animator runs. A deadline of 1000 skips at now
            // 1000 and runs at 1001.
            Long delayTime = (Long) frameTimes.get(frameTask);
            if (delayTime != null) {
                if (delayTime >= currentTime2) {
                    continue;
                }
                frameTimes.remove(frameTask);
            }
            // A lastFrameTime of 0 marks a first frame: it only records the time and reports the
            // value, so the first real step spans an actual frame interval.
            if (frameTask.lastFrameTime == 0L) {
                frameTask.lastFrameTime = currentTime;
                frameTask.onValueUpdated(frameTask.value);
            } else {
                long elapsed = currentTime - frameTask.lastFrameTime;
                frameTask.lastFrameTime = currentTime;
                boolean finished = true;
                // Float.MAX_VALUE in pendingFinal means no pending target. jumpToFinal applies any
                // pending target, snaps to it with zero velocity and leaves finished true.
                if (frameTask.jumpToFinal) {
                    if (frameTask.pendingFinal != Float.MAX_VALUE) {
                        frameTask.spring.finalPosition = frameTask.pendingFinal;
                        frameTask.pendingFinal = Float.MAX_VALUE;
                    }
                    frameTask.value = (float) frameTask.spring.finalPosition;
                    frameTask.velocity = 0.0f;
                    frameTask.jumpToFinal = false;
                } else {
                    if (frameTask.pendingFinal != Float.MAX_VALUE) {
                        SpringForce springForce = frameTask.spring;
                        double finalPosition = springForce.finalPosition;
                        double value = frameTask.value;
                        double velocity = frameTask.velocity;
                        // A pending target is applied mid-interval: half the time runs toward the
                        // old target, then the target is swapped and the second half continues
                        // from that state. Integer halving makes 17 ms run as two 8 ms steps.
                        long halfElapsed = elapsed / 2;
                        SpringState state = springForce.calculateState(value, velocity, halfElapsed);
                        frameTask.spring.finalPosition = frameTask.pendingFinal;
                        frameTask.pendingFinal = Float.MAX_VALUE;
                        state = frameTask.spring.calculateState(state.value, state.velocity, halfElapsed);
                        frameTask.value = state.value;
                        frameTask.velocity = state.velocity;
                    } else {
                        SpringState state2 = frameTask.spring.calculateState(frameTask.value, frameTask.velocity, elapsed);
                        frameTask.value = state2.value;
                        frameTask.velocity = state2.velocity;
                    }
                    // The value is clamped to ±Float.MAX_VALUE before the rest check, and again
                    // below so the jump path is covered too.
                    frameTask.value = Math.max(frameTask.value, -3.4028235E38f);
                    frameTask.value = Math.min(frameTask.value, Float.MAX_VALUE);
                    // At rest once both velocity and distance to the final position are within tolerance
                    SpringForce spring = frameTask.spring;
                    if (Math.abs(frameTask.velocity) < spring.velocityTolerance
                            && Math.abs(frameTask.value - (float) spring.finalPosition) < spring.positionTolerance) {
                        frameTask.value = (float) frameTask.spring.finalPosition;
                        frameTask.velocity = 0.0f;
                    } else {
                        finished = false;
                    }
                }
                frameTask.value = Math.min(frameTask.value, Float.MAX_VALUE);
                frameTask.value = Math.max(frameTask.value, -3.4028235E38f);
                frameTask.onValueUpdated(frameTask.value);
                if (finished) {
                    frameTask.active = false;
                    // Retirement goes through this thread's AnimationHandler, created here if
                    // absent. The slot is nulled and needsCompaction set rather than removing the
                    // entry, so the index walk above is not shifted.
                    ThreadLocal threadLocal = AnimationHandler.threadInstance;
                    if (threadLocal.get() == null) {
                        threadLocal.set(new AnimationHandler());
                    }
                    AnimationHandler handler2 = (AnimationHandler) threadLocal.get();
                    handler2.frameTimes.remove(frameTask);
                    int indexOfObj = handler2.callbacks.indexOf(frameTask);
                    if (indexOfObj >= 0) {
                        handler2.callbacks.set(indexOfObj, null);
                        handler2.needsCompaction = true;
                    }
                    // Reset so that a restart takes the first-frame path again.
                    frameTask.lastFrameTime = 0L;
                    frameTask.started = false;
                    for (int listenerIndex = 0; listenerIndex < frameTask.listeners.size(); listenerIndex++) {
                        Object listener = frameTask.listeners.get(listenerIndex);
                        if (listener != null) {
                            throw MessageFormatter.elementError(listenerIndex, frameTask.listeners);
                        }
                    }
                    // Walks backwards so that a removal does not shift indices still to be
                    // visited.
                    for (int removeIndex = frameTask.listeners.size() - 1; removeIndex >= 0; removeIndex--) {
                        if (frameTask.listeners.get(removeIndex) == null) {
                            frameTask.listeners.remove(removeIndex);
                        }
                    }
                }
            }
        }
        // Compaction runs once after the walk, backwards for the same reason, and then clears the
        // flag.
        if (animation.needsCompaction) {
            for (int index = animation.callbacks.size() - 1; index >= 0; index--) {
                if (animation.callbacks.get(index) == null) {
                    animation.callbacks.remove(index);
                }
            }
            animation.needsCompaction = false;
        }
        // While animators remain, the lazily built scheduler posts its ChoreographerFrameCallback
        // to its Choreographer. With none left, nothing is posted and the loop stops.
        if (animation.callbacks.size() > 0) {
            if (animation.frameScheduler == null) {
                animation.frameScheduler = new a_2(animation.commitTask);
            }
            a_2 scheduler = animation.frameScheduler;
            ChoreographerFrameCallback instance = (ChoreographerFrameCallback) scheduler.d;
            ((Choreographer) scheduler.c).postFrameCallback(instance);
        }
    }
}
