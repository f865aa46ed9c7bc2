/*
 * Runs scheduler callables and turns their outcome into a SchedulerResult or a wrapped exception,
 * and sends errors to the current thread's uncaught-exception handler. Every callable path goes
 * through callOrThrow, so a null result or any throwable surfaces the same way.
 */
package app.scheduler;

import app.errors.ExceptionWrapper;
import app.exceptions.ExpectedException;
import app.exceptions.OperationException;
import app.exceptions.UndeliverableException;
import app.reactive.SchedulerResult;

import java.util.concurrent.Callable;

public final class SchedulerHelper {
    public static void requireRunnable(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("run is null");
        }
    }

    /**
     * This method and the next two drop the result, but callOrThrow still rejects a null result.
     */
    public static void executeCallable(Callable defaultComputationCallable) {
        callOrThrow(defaultComputationCallable);
    }

    public static void submitCallable(Callable delayedSubmissionCallable) {
        callOrThrow(delayedSubmissionCallable);
    }

    public static void scheduleCallable(Callable scheduledCallable) {
        callOrThrow(scheduledCallable);
    }

    public static SchedulerResult callAndReturn(Callable schedulerCallable) {
        return callOrThrow(schedulerCallable);
    }

    /**
     * Casts the result to SchedulerResult. A failed cast, the null check below, and any exception
     * from call() all reach the catch block and leave through ExceptionWrapper.wrap.
     */
    static SchedulerResult callOrThrow(Callable callable) {
        try {
            SchedulerResult result = (SchedulerResult) callable.call();
            if(result == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }

            return result;
        }
        catch(Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
    }

    // Errors of unexpected types are wrapped before being passed to the thread's handler
    public static void reportError(Throwable error) {
        // Five error types pass through unchanged; any other type, checked exceptions included, is
        // wrapped in UndeliverableException.
        if (!(error instanceof OperationException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof ExpectedException)) {
            error = new UndeliverableException(error);
        }

        error.printStackTrace();
        final Thread thread = Thread.currentThread();
        // If the thread has no handler of its own, Java returns its ThreadGroup, which acts as the
        // handler.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
