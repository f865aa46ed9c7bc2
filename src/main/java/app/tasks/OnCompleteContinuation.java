/*
 * Completion hook that, when the source task completes, posts a ContinuationRunnable on its
 * executor to run the continuation and settle the TaskImpl it holds. The static getters give that
 * runnable access to the private continuation and task source.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class OnCompleteContinuation implements OnCompleteListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl taskSource;

    public OnCompleteContinuation(Executor executor, Continuation continuation, TaskImpl taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    static Continuation getContinuation(OnCompleteContinuation owner) {
        return owner.continuation;
    }

    static TaskImpl getTaskSource(OnCompleteContinuation owner) {
        return owner.taskSource;
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        executor.execute(new ContinuationRunnable(this, task));
    }
}
