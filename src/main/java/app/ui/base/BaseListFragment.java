/*
 * Base for fragments that show one recycler list inflated from a layout. LayoutFragment calls
 * initViews once the view exists. initViews creates the adapter and attaches the recycler, layout
 * manager and scroll listener. It then seeds an empty list and a callback, and runs the
 * onSetupComplete and onLoadData hooks in that order. Code outside this class reads and writes the
 * ready and pending flags only through the static accessors.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.walkr.view.WRecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListFragment extends LayoutFragment {
    public static final int DEFAULT_MODE = 0;

    protected HeaderFooterChecker adapter;
    protected RecyclerView recyclerView;

    private ScrollVisibilityListener scrollListener = new ScrollVisibilityListener(this);

    /**
     * Hook called for every scroll event before the scroll listener updates its own state; the
     * default does nothing beyond the null check.
     */
    protected void onRecyclerScrolled(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    private boolean ready = true;
    private boolean pending = true;

    public BaseListFragment() {
        new ToggleAnimatorListener(this);
    }

    public abstract HeaderFooterChecker createAdapter();

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has set the adapter.
     */
    public final HeaderFooterChecker getAdapter() {
        HeaderFooterChecker baseAdapter = this.adapter;
        if (baseAdapter != null) {
            return baseAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public void onSetupComplete() {
    }

    public void onLoadData() {
    }

    protected final void setAdapter(HeaderFooterChecker baseAdapter) {
        Intrinsics.checkNotNullParameter(baseAdapter, "<set-?>");
        this.adapter = baseAdapter;
    }

    protected final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 2131427417;
    }

    @Override
    protected final void initViews() {
        setAdapter(createAdapter());
        View view = getRootView().findViewById(2131231291);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.recyclerView = (RecyclerView) view;
        getRecyclerView().setAdapter(getAdapter());
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new WRecyclerView.WLinearLayoutManager());
        getRecyclerView().addOnScrollListener(this.scrollListener);
        // The adapter already holds an empty list before the hooks run, so onSetupComplete and
        // onLoadData see an initialised adapter with no rows.
        getAdapter().setItems(new ArrayList<>());
        getAdapter().setCallback(new ListCallback(this));
        onSetupComplete();
        onLoadData();
    }

    /**
     * These static accessors give ToggleAnimatorListener access to the private flags.
     */
    public static final boolean isPending(BaseListFragment fragment) {
        return fragment.pending;
    }

    public static final boolean isReady(BaseListFragment fragment) {
        return fragment.ready;
    }

    public static final void setPending(BaseListFragment fragment, boolean value) {
        fragment.pending = value;
    }
}
