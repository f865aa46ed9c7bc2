/*
 * Owns one TaskImpl, exposes it through getTask and lets the setters complete it. setResult and
 * setException delegate to the plain setters, while trySetException and setBooleanResult use the
 * try variants.
 */
package app.tasks;

public final class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public final Task getTask() {
        return this.task;
    }

    public final void setException(Exception exception) {
        this.task.setException(exception);
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    public final void trySetException(Exception exception) {
        this.task.trySetException(exception);
    }

    public final void setBooleanResult(Boolean result) {
        this.task.trySetResult(result);
    }
}
