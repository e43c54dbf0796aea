/*
 * A Thread whose run behaviour is fixed by the constructor used: a name alone gives mode 1, a name
 * and Runnable give mode 2, a thread group gives mode 0. Mode 1 repeatedly takes an item from
 * Logger2.next under MessageQueue.lock and processes it until MessageQueue.sentinel comes out;
 * mode 2 runs the given Runnable; mode 0 idles at lowest priority until interrupted.
 */
package app.concurrent;

import app.queue.MessageQueue;

import app.logging.Logger2;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueThread extends Thread {

    public QueueThread(String str) {
        super(str);
        this.mode = 1;
    }

    public QueueThread(String str, Runnable runnable) {
        super(runnable, str);
        this.mode = 2;
    }

    public QueueThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                while (true) {
                    try {
                        ReentrantLock lock = MessageQueue.lock;
                        lock.lock();
                        MessageQueue next;
                        try {
                            next = Logger2.next();
                            // The sentinel is cleared while the lock is still held and is never
                            // processed.
                            if (next == MessageQueue.sentinel) {
                                MessageQueue.sentinel = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        if (next != null) {
                            // Processing runs after the lock is released, so other threads can
                            // reach the queue meanwhile; a null item is skipped and the loop polls
                            // again.
                            next.process();
                        }
                    } catch (InterruptedException e) {
                        // interrupted while waiting: keep polling
                    }
                }
            case 2:
                super.run();
                return;
            default:
                // 19 is the lowest Android thread priority; the thread then waits on itself and
                // ends only when interrupted.
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    while (true) {
                        try {
                            wait();
                        } catch (InterruptedException e2) {
                            return;
                        }
                    }
                }
        }
    }

    public final int mode;
}
