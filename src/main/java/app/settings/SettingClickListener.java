/*
 * Opens SettingActivity from the context of whichever view was clicked.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldazo.coco.activity.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
