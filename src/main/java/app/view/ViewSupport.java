package app.view;

/** View state read by the slide sheet's listeners; nothing sets it, so it stays 0. */
public final class ViewSupport {
    public static int state;
}
