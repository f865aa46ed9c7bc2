/*
 * Click handler that opens the store page for the "package_name" extra of the given intent, then
 * finishes the activity that showed it.
 */
package app.dialog.input;

import android.content.Intent;
import android.view.View;

import com.caldazo.walkr.view.UltimateActivity;

import app.common.AppUtil;

public final class ActivityPackageListener implements View.OnClickListener {
    public final UltimateActivity activity;
    public final Intent intent;

    @Override
    public final void onClick(View v) {
        AppUtil.openStore(activity, intent.getStringExtra("package_name"));
        activity.finish();
    }

    public ActivityPackageListener(UltimateActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
