/*
 * Fills a new AboutFragment with the given resources and shows it, tagged with the fragment's
 * class name.
 */
package launch;

import androidx.fragment.app.FragmentActivity;

import app.home.AboutFragment;

/**
 * Opens the dialog that presents a sister app: its icon, name, description and large image, and a
 * share text naming the app with its store page.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void showAppDialog(FragmentActivity activity, int iconRes, int aboutImgRes, int nameRes, int descRes,
            String packageName) {
        AboutFragment dialog = new AboutFragment();
        dialog.setHeaderIconRes(iconRes);
        dialog.setFooterIconRes(aboutImgRes);
        dialog.setTitleRes(nameRes);
        dialog.setSubtitleRes(descRes);
        // The share text is the app's name, a space, then its store link built from packageName.
        dialog.setShareText(activity.getString(nameRes) + " https://play.google.com/store/apps/details?id=" + packageName);
        dialog.show(activity.getSupportFragmentManager(), AboutFragment.class.getSimpleName());
    }
}
