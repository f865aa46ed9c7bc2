/*
 * Checked exception carrying a message and, optionally, an underlying cause, with package-private
 * constructors.
 */
package app.provider;

public final class LoadException extends Exception {
    LoadException(String message) {
        super(message);
    }

    LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
