package app.home;

import android.view.View;

/**
 * Holds the binder, number and string given at creation and passes them unchanged to
 * showAboutDialog on every click.
 */
public final class ParamClickListener implements View.OnClickListener {
    public final AboutBinder binder;
    public final int num;
    public final String str;

    public ParamClickListener(AboutBinder pickerBinder, int num, String str) {
        this.binder = pickerBinder;
        this.num = num;
        this.str = str;
    }

    @Override
    public final void onClick(View view) {
        AboutBinder.showAboutDialog(this.binder, this.num, this.str);
    }
}
