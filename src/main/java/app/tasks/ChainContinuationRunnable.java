/*
 * Runs a ContinuationRelay's continuation on a completed task. When the continuation returns
 * another Task, the relay subscribes to that task's success, failure and cancel on the background
 * executor, so the relay's task source ends with the inner task's outcome.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ChainContinuationRunnable implements Runnable {
    final ContinuationRelay owner;
    final Task task;

    ChainContinuationRunnable(ContinuationRelay continuationRelay, Task task) {
        this.owner = continuationRelay;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContinuationRelay owner = this.owner;
        Task next;
        try {
            next = (Task) ContinuationRelay.getContinuation(owner).then(task);
        } catch (ExecutionWrapperException wrapper) {
            // Unwraps ExecutionWrapperException so the source fails with the original Exception; a
            // cause that is not an Exception leaves the wrapper itself stored.
            boolean hasException = wrapper.getCause() instanceof Exception;
            TaskImpl taskSource = ContinuationRelay.getTaskSource(owner);
            if (hasException) {
                taskSource.setException((Exception) wrapper.getCause());
                return;
            }
            taskSource.setException(wrapper);
            return;
        } catch (Exception e) {
            ContinuationRelay.getTaskSource(owner).setException(e);
            return;
        }
        // A null result fails the source with a NullPointerException instead of leaving it
        // unsettled.
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.BACKGROUND_EXECUTOR;
        next.addOnSuccessListener(executor, owner);
        next.addOnFailureListener(executor, owner);
        next.addOnCanceledListener(executor, owner);
    }
}
