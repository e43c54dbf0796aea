// Stand-in for Google Play services Tasks (play-services-tasks): Tasks, the static helpers.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    /** Blocks until the task completes; not on the main thread. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addOnCompleteListener(TaskImpl.DIRECT, t -> latch.countDown());
            latch.await();
        }
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }

    /** Completes, always successfully, once every task has completed; the result lists the tasks. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskImpl<List<Task<?>>> all = new TaskImpl<>();
        List<Task<?>> list = new ArrayList<>(Arrays.asList(tasks));
        AtomicInteger left = new AtomicInteger(list.size());
        if (list.isEmpty()) all.trySetResult(list);
        for (Task<?> t : list) {
            whenComplete(t, () -> {
                if (left.decrementAndGet() == 0) all.trySetResult(list);
            });
        }
        return all;
    }

    private static <T> void whenComplete(Task<T> task, Runnable action) {
        task.addOnCompleteListener(TaskImpl.DIRECT, t -> action.run());
    }
}
