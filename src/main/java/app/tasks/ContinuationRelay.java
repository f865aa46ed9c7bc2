/*
 * Bridges a continuation that returns a Task into the TaskImpl it was given. onComplete hands the
 * work to the executor as a ChainContinuationRunnable. The success, failure and cancel callbacks
 * then forward the inner task's outcome to that same TaskImpl. The static getters let the runnable
 * reach the private continuation and task source.
 */
package app.tasks;

import java.util.concurrent.Executor;

import async.ContinuationFunction;

final class ContinuationRelay implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl taskSource;

    public ContinuationRelay(Executor executor, ContinuationFunction continuation, TaskImpl taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    static Continuation getContinuation(ContinuationRelay owner) {
        return owner.continuation;
    }

    static TaskImpl getTaskSource(ContinuationRelay owner) {
        return owner.taskSource;
    }

    public final void onSuccess(Object result) {
        taskSource.setResult(result);
    }

    @Override // app.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        taskSource.setException(exception);
    }

    public final void cancel() {
        taskSource.setCanceled();
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        executor.execute(new ChainContinuationRunnable(this, task));
    }
}
