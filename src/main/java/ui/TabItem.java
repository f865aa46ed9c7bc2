package ui;

import themekit.ToolbarTab;

/**
 * A toolbar tab with only a title: no icon buttons.
 */
public class TabItem extends ToolbarTab {
    public TabItem(String title) {
        super(title);
    }
}
