/*
 * Base dialog fragment that inflates a layout chosen by the subclass, makes the dialog cancel on
 * an outside touch, stores the root view and then calls onViewReady. The lifecycle overrides are
 * final, so subclasses hook in only through getLayoutResId and onViewReady.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutDialogFragment extends DialogFragment {
    protected View rootView;

    protected abstract int getLayoutResId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        return getLayoutInflater().inflate(getLayoutResId(), null, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        rootView = view;
        onViewReady();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Any exception from super.show is caught and dropped, and the call then returns without
        // the dialog being shown.
        try {
            super.show(manager, tag);
        } catch (Exception unused) {
        }
    }

    protected abstract void onViewReady();

    /**
     * Throws UninitializedPropertyAccessException if used before onViewCreated has stored the
     * root.
     */
    protected final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        return null;
    }
}
