/*
 * Factory for tasks. callAsync runs a callable on the given executor and returns its pending task.
 * forException and forResult return tasks that are already settled.
 */
package app.tasks;

import com.google.android.gms.internal.ads.W3;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    @Deprecated
    public static Task callAsync(Callable callable, Executor executor) {
        // The check fails before any task is created, so a null executor leaves no unsettled task
        // behind.
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }

        TaskImpl taskImpl = new TaskImpl();
        executor.execute(new CallableRunnable(taskImpl, callable));
        return taskImpl;
    }

    public static Task forException(Exception exception) {
        TaskImpl taskImpl = new TaskImpl();
        taskImpl.setException(exception);
        return taskImpl;
    }

    public static Task forResult(W3 result) {
        TaskImpl taskImpl = new TaskImpl();
        taskImpl.setResult(result);
        return taskImpl;
    }
}
