/*
 * Fills an about dialog once its view is ready. It shows an icon and a text set earlier through
 * the setters, and a version line built from a string resource plus the running app's own
 * versionName. It also wires two click handlers. setIconRes and setVersionText are read only
 * inside onViewReady, so they must be called before onViewReady runs for their values to appear.
 */
package app.dialog.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.card.SwitchClickListener;
import app.ui.base.LayoutDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends LayoutDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Drawable resource shown in the icon view; it stays 0 if setIconRes is never called.
     */
    private int iconRes;
    private String versionText = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected final void onViewReady() {
        ((ImageView) getRootView().findViewById(2131230809)).setImageResource(iconRes);
        ((TextView) getRootView().findViewById(2131230810)).setText(versionText);
        TextView textView = (TextView) getRootView().findViewById(2131230813);
        String prefix = getRootView().getContext().getResources().getString(2131689716);
        Context context = getRootView().getContext();
        String versionName;
        try {
            // Looks up this app's own package, so the line shows the installed versionName; flag 0
            // requests no extra package details.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On a failed lookup the version line shows the prefix alone.
            versionName = "";
        }
        textView.setText(prefix + versionName);
        getRootView().findViewById(2131230844).setOnClickListener(new SwitchClickListener(1, AboutFragment.this));
        // Opens the store page for this app and then dismisses the dialog, through
        // RateClickListener.
        getRootView().findViewById(2131230848).setOnClickListener(new RateClickListener(AboutFragment.this));
    }

    @Override
    protected final int getLayoutResId() {
        return 2131427403;
    }

    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setVersionText(String versionText) {
        // The Kotlin runtime check throws on a null argument, so versionText is never null.
        Intrinsics.checkNotNullParameter(versionText, "<set-?>");
        this.versionText = versionText;
    }
}
