/*
 * Shared executors: one posts to the main thread, and the other is a package-private background
 * executor used for chaining continuations.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    static final Executor BACKGROUND_EXECUTOR = new BackgroundExecutor();
}
