/*
 * A title-less dialog over a given layout. Its apply and cancel views, when asked for, forward
 * clicks to a callback that is read at click time, so setCallback may come after construction and
 * a null callback makes clicks do nothing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldazo.whitenoise.relax.night.sleep.R;

/**
 * A dialog over a layout whose apply (dialog_apply_text) and cancel (dialog_cancel_text) buttons,
 * when wired, report to the callback. The short form uses the plain title/message/buttons layout.
 */
public class BaseDialog extends Dialog {
    protected DialogCallback callback;

    public BaseDialog(Context context, boolean showCancel) {
        this(context, R.layout.dialog_base, true, showCancel);
        // Both buttons were wired above; a hidden cancel keeps its listener but cannot be tapped.
        findViewById(R.id.dialog_cancel_text).setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public BaseDialog(Context context, int layoutRes, boolean withApply, boolean withCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        // The layout must contain the view for each wired button; otherwise findViewById returns
        // null and setting the listener throws.
        if (withApply) {
            findViewById(R.id.dialog_apply_text).setOnClickListener(v -> {
                if (callback != null) {
                    callback.onPositive();
                }
            });
        }
        if (withCancel) {
            findViewById(R.id.dialog_cancel_text).setOnClickListener(v -> {
                if (callback != null) {
                    callback.onNegative();
                }
            });
        }
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setTitleRes(int resId) {
        ((TextView) findViewById(R.id.dialog_title)).setText(resId);
    }

    public void setMessageRes(int resId) {
        ((TextView) findViewById(R.id.dialog_message)).setText(resId);
    }
}
