/*
 * Builds the error raised when a task is completed twice, with a message that says how the task
 * was first completed.
 */
package app.tasks;

public final class DuplicateCompletionException extends IllegalStateException {
    private DuplicateCompletionException(String str, Exception cause) {
        super(str, cause);
    }

    public static IllegalStateException fromTask(Task task) {
        // On a task that is not yet complete, this returns a plain IllegalStateException instead
        // of this type.
        if (!task.isComplete()) {
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        Exception exception = task.getException();
        // The checks run in the order failure, success, cancellation; for example, a successful
        // task with result 5 gives "Complete with: result 5".
        String result = exception != null ? "failure" : task.isSuccessful() ? "result ".concat(String.valueOf(task.getResult())) : task.isCanceled() ? "cancellation" : "unknown issue";
        String concat = result.length() != 0 ? "Complete with: ".concat(result) : new String("Complete with: ");
        return new DuplicateCompletionException(concat, exception);
    }
}
