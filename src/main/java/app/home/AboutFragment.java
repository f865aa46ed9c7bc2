/*
 * Shows an about dialog built from resource ids and a share string, all of which the setters
 * supply before the view is ready. onViewReady reads those fields into the header image, title,
 * description and footer image. It then wires the finish button to FinishClickListener and the
 * share button to shareAndDismiss, and both end by dismissing the fragment. The setters must run
 * before onViewReady because the fields are read only there; a resource field that is never set
 * stays 0.
 */
package app.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.LayoutDialogFragment;
import app.common.AppUtil;

public final class AboutFragment extends LayoutDialogFragment {

    public static final int RESULT_CODE = 0;
    private int headerIconRes;
    /**
     * Starts as an empty string rather than null, so shareAndDismiss passes an empty string if
     * setShareText is never called.
     */
    private String shareText = "";
    private int titleRes;
    private int subtitleRes;
    private int footerIconRes;

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected final void onViewReady() {
        ((ImageView) getRootView().findViewById(R.id.about_header_img)).setImageResource(headerIconRes);
        ((TextView) getRootView().findViewById(R.id.about_title)).setText(titleRes);
        ((TextView) getRootView().findViewById(R.id.about_desc)).setText(subtitleRes);
        ((ImageView) getRootView().findViewById(R.id.about_footer_img)).setImageResource(footerIconRes);
        getRootView().findViewById(R.id.final_button)
                .setOnClickListener(new FinishClickListener(this));
        getRootView().findViewById(R.id.share_button)
                .setOnClickListener(view -> shareAndDismiss(this, view));
    }

    /**
     * Shares the text first and then dismisses, so both buttons end the fragment the same way.
     */
    public static void shareAndDismiss(AboutFragment fragment, View view) {
        AppUtil.share(view.getContext(), fragment.shareText);
        fragment.dismiss();
    }

    public final void setSubtitleRes(int i) {
        this.subtitleRes = i;
    }

    public final void setHeaderIconRes(int i) {
        this.headerIconRes = i;
    }

    public final void setShareText(String str) {
        this.shareText = str;
    }

    public final void setFooterIconRes(int i) {
        this.footerIconRes = i;
    }

    public final void setTitleRes(int i) {
        this.titleRes = i;
    }
}
