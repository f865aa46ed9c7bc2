/*
 * A static-only check that throws IllegalStateException with the caller's message when the current
 * thread's looper is not the main looper, including on threads with no looper at all.
 */
package checks;

import android.os.Looper;

/**
 * Precondition used before ad loads that must start on the main thread.
 */
public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
