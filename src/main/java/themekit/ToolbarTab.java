/*
 * The title is fixed at construction, while the button lists start empty and are filled through
 * getButtons, which always returns the same instance.
 */
package themekit;

/**
 * A tab of ThemeTabToolbar: its title and the icon buttons shown on the right.
 */
public class ToolbarTab {
    private final String title;
    private final ToolbarButtons buttons = new ToolbarButtons();

    public ToolbarTab(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ToolbarButtons getButtons() {
        return buttons;
    }
}
