/*
 * Interface reporting an enabled flag and an int key.
 */
package app.client;

public interface JumpUpdateListener {
    boolean isEnabled();

    int getKey();
}
