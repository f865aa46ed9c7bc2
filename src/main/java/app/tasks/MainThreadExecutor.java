/*
 * Executor that posts each runnable to a MainHandler built on the main looper, so work is queued
 * for the main thread rather than run inline.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

import handler.MainHandler;

final class MainThreadExecutor implements Executor {
    private final MainHandler handler = new MainHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
