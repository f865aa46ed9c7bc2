/*
 * Completion hook that reacts only when a task ended neither successful nor canceled. In that case
 * it posts a FailureRunnable on its executor if the failure listener is still set. The runnable
 * rechecks the listener under the same lock and then passes it the task's exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListenerWrapper implements OnCompleteListener {
    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private OnFailureListener listener;

    public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnFailureListener getListener(FailureListenerWrapper wrapper) {
        return wrapper.listener;
    }

    static Object getLock(FailureListenerWrapper wrapper) {
        return wrapper.lock;
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // A canceled task is also not successful, so the second test keeps cancellations out of
        // the failure path.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new FailureRunnable(this, task));
        }
    }
}
