/*
 * Delivers a failed task's exception to the wrapper's failure listener while holding the wrapper's
 * lock for the whole call.
 */
package app.tasks;

import diagnostics.CrashReporter;

final class FailureRunnable implements Runnable {
    final FailureListenerWrapper owner;
    final Task task;

    FailureRunnable(FailureListenerWrapper failureListenerWrapper, Task task) {
        this.owner = failureListenerWrapper;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (FailureListenerWrapper.getLock(this.owner)) {
            FailureListenerWrapper owner = this.owner;
            // The listener is checked again here because this runs later, on the executor, after
            // onComplete's own check.
            if (FailureListenerWrapper.getListener(owner) != null) {
                OnFailureListener listener = FailureListenerWrapper.getListener(owner);
                Exception exception = task.getException();
                CrashReporter.requireNonNull(exception);
                listener.onFailure(exception);
            }
        }
    }
}
