/*
 * Completion hook that, unlike the failure and cancel wrappers, posts a ListenerRunnable for every
 * completed task, whatever its outcome, as long as its listener is still set. The lock and
 * listener are exposed through static getters so that the runnable can recheck under the same
 * lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerWrapper implements OnCompleteListener {
    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private OpenAdCallback listener;

    public SuccessListenerWrapper(Executor executor, OpenAdCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OpenAdCallback getListener(SuccessListenerWrapper wrapper) {
        return wrapper.listener;
    }

    static Object getLock(SuccessListenerWrapper wrapper) {
        return wrapper.lock;
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new ListenerRunnable(this, task));
    }
}
