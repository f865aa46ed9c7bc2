/*
 * Immutable row data whose four int fields are resource ids. MoreAppsAdapter's AppBinder loads
 * them into views and opens the store page for packageName on tap.
 */
package com.caldazo.walkr.view;

/**
 * One app of the more-apps list: its icon, name, description, screenshot and store package.
 */
public final class AppInfo {
    public final int iconRes;
    public final int nameRes;
    public final int contentRes;
    public final int screenshotRes;
    public final String packageName;

    public AppInfo(int iconRes, int nameRes, int contentRes, int screenshotRes, String packageName) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.contentRes = contentRes;
        this.screenshotRes = screenshotRes;
        this.packageName = packageName;
    }
}
