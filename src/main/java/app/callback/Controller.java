/*
 * Abstract pair of callbacks that subclasses implement to react to hide and show events.
 */
package app.callback;

public abstract class Controller {
    public abstract void onHide();

    public abstract void onShow();
}
