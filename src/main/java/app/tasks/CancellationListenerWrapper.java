/*
 * Completion hook that reacts only to canceled tasks. When the stored cancel listener is still
 * set, it posts an UnregisterRunnable on its executor. The lock and listener are exposed through
 * static accessors so that the runnable can recheck the listener under the same lock before
 * calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CancellationListenerWrapper implements OnCompleteListener {
    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private OnCanceledListener listener;

    public CancellationListenerWrapper(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCanceledListener getListener(CancellationListenerWrapper wrapper) {
        return wrapper.listener;
    }

    static Object getLock(CancellationListenerWrapper wrapper) {
        return wrapper.lock;
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // The executor decides which thread performs the cancel; successful and failed tasks
            // pass through this method with no effect.
            executor.execute(new UnregisterRunnable(this));
        }
    }
}
