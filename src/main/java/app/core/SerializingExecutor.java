/*
 * Runs submitted tasks on the calling thread, one at a time. A task submitted while another is
 * running is queued, then run in submission order before the outer execute call returns. A task's
 * exception is logged at SEVERE and does not stop the tasks queued after it.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor implements Executor {
    public static final Logger LOG = Logger.getLogger(SerializingExecutor.class.getName());
    /**
     * True while an execute call is running tasks; a nested execute sees it and enqueues its task
     * instead of running it at once.
     */
    public boolean draining = false;
    public ArrayDeque queue;

    public final void drainQueue() {
        Runnable runnable;
        while (true) {
            runnable = (Runnable) this.queue.poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable th) {
                Logger logger = LOG;
                Level level = Level.SEVERE;
                StringBuilder message = new StringBuilder("Exception while executing runnable ");
                message.append(runnable);
                logger.log(level, message.toString(), th);
            }
        }
    }

    /** Runs the task at once; tasks submitted while one is running are queued and run afterwards. */
    @Override
    public void execute(Runnable runnable) {
        com.google.common.base.Preconditions.checkNotNull(runnable, "'task' must not be null.");
        if (this.draining) {
            // The queue is created only on the first nested submission.
            if (this.queue == null) {
                this.queue = new ArrayDeque(4);
            }
            this.queue.add(runnable);
            return;
        }
        this.draining = true;
        try {
            runnable.run();
        } catch (Throwable th) {
            try {
                Logger logger = LOG;
                Level level = Level.SEVERE;
                StringBuilder message = new StringBuilder("Exception while executing runnable ");
                message.append(runnable);
                logger.log(level, message.toString(), th);
            } catch (Throwable logError) {
                if (this.queue != null) {
                    drainQueue();
                }
                this.draining = false;
                throw logError;
            }
        }
        if (this.queue != null) {
            drainQueue();
        }
        this.draining = false;
    }
}
