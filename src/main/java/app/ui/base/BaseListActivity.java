package app.ui.base;

import app.util.DensityUtil;

import android.os.Bundle;
import android.widget.TextView;

import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.theme.ThemeToolbar;
import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.walkr.view.WRecyclerView;
import app.model.CardModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListActivity extends ThemedActivity {
    protected HeaderFooterChecker adapter;

    protected abstract HeaderFooterChecker createAdapter();

    protected abstract ArrayList getItems();

    /**
     * createAdapter runs inside this constructor, before any subclass field initializers, so
     * implementations must not depend on their own instance fields.
     */
    public BaseListActivity() {
        this.adapter = createAdapter();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427357);
        ThemeToolbar themeToolbar = findViewById(2131231461);
        String string = getString(2131689715);
        // getClass() only forces a NullPointerException if the toolbar view was not found.
        themeToolbar.getClass();
        Intrinsics.checkNotNullParameter(string, "title");
        ((TextView) themeToolbar.findViewById(2131231155)).setText(string);
        WRecyclerView wRecyclerView = findViewById(2131231291);
        wRecyclerView.setLayoutManager(new WRecyclerView.WLinearLayoutManager());
        wRecyclerView.setAdapter(this.adapter);
        this.adapter.setHeader(new CardModel(666005, Integer.valueOf(DensityUtil.dpToPx(30.0f, this)), null, 4));
        this.adapter.setFooter(new CardModel(666005, Integer.valueOf(DensityUtil.dpToPx(8.0f, this)), null, 4));
        this.adapter.setItems(getItems());
    }

    @Override
    public final int getLightThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }

    @Override
    public final int getDarkThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }
}
