/*
 * Runs an OnCompleteContinuation's continuation on a completed task and settles the task source
 * with the returned value, treated as a plain value rather than a chained Task. A canceled input
 * cancels the source without calling the continuation at all. Exceptions thrown by the
 * continuation fail the source instead.
 */
package app.tasks;

final class ContinuationRunnable implements Runnable {
    final OnCompleteContinuation owner;
    final Task task;

    ContinuationRunnable(OnCompleteContinuation onCompleteContinuation, Task task) {
        this.owner = onCompleteContinuation;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task task = this.task;
        boolean canceled = task.isCanceled();
        OnCompleteContinuation owner = this.owner;
        if (canceled) {
            OnCompleteContinuation.getTaskSource(owner).setCanceled();
            return;
        }
        Object result;
        try {
            result = OnCompleteContinuation.getContinuation(owner).then(task);
        } catch (ExecutionWrapperException wrapper) {
            // Unwraps ExecutionWrapperException to its cause when that cause is an Exception;
            // otherwise the wrapper itself is stored.
            if (wrapper.getCause() instanceof Exception) {
                OnCompleteContinuation.getTaskSource(owner).setException((Exception) wrapper.getCause());
                return;
            }
            OnCompleteContinuation.getTaskSource(owner).setException(wrapper);
            return;
        } catch (Exception e) {
            OnCompleteContinuation.getTaskSource(owner).setException(e);
            return;
        }
        OnCompleteContinuation.getTaskSource(owner).setResult(result);
    }
}
