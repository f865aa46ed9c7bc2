/*
 * Finishes only when the view's context is itself an Activity; a view inflated with a wrapped
 * context is ignored.
 */
package themekit;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back button: closes the screen that shows it.
 */
public final class ToolbarBackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
