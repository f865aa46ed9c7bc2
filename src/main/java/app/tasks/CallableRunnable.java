/*
 * Runs a Callable on the executor it was given and settles the TaskImpl with the outcome. A return
 * value becomes the result and an Exception is passed as it is. Any other Throwable is wrapped in
 * a RuntimeException, so the task always receives an Exception.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {
    final Callable callable;
    final TaskImpl task;

    CallableRunnable(TaskImpl taskImpl, Callable callable) {
        this.task = taskImpl;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskImpl task = this.task;
        try {
            task.setResult(this.callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable e) {
            task.setException(new RuntimeException(e));
        }
    }
}
