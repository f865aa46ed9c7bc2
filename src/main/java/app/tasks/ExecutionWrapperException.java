/*
 * Unchecked carrier for an Exception, which the continuation runnables unwrap back to its cause.
 */
package app.tasks;

public final class ExecutionWrapperException extends RuntimeException {
    public ExecutionWrapperException(Exception cause) {
        super(cause);
    }
}
