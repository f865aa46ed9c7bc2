/*
 * Base fragment that inflates the layout named by getLayoutResId, stores the root in onViewCreated
 * and then calls initViews, so subclasses can look views up through getRootView from that point.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutFragment extends Fragment {
    protected View rootView;

    protected abstract int getLayoutResId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params do not apply to the root.
        return getLayoutInflater().inflate(getLayoutResId(), null, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        initViews();
    }

    protected abstract void initViews();

    /**
     * Throws UninitializedPropertyAccessException before onViewCreated has run.
     */
    protected final View getRootView() {
        View view = rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        return null;
    }
}
