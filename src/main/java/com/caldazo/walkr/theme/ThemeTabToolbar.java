/*
 * A toolbar that shows a tab's title at its left and a row of icon buttons at its right. The
 * constructor adds two vertically centred containers, one pinned to the right edge. bindTab
 * empties both and refills them from a ToolbarTab, so it can be called again to show another tab.
 */
package com.caldazo.walkr.theme;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;
import themekit.ToolbarButtons;
import themekit.ToolbarTab;

public class ThemeTabToolbar extends RelativeLayout implements ThemeChangeListener {
    private FrameLayout rightContainer;
    private FrameLayout leftContainer;

    public ThemeTabToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeHolder.getInstance().addListener(this);

        rightContainer = new FrameLayout(context);
        LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(ALIGN_PARENT_RIGHT);
        lp1.addRule(CENTER_VERTICAL);
        lp1.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.global_margin_side_small);
        addView(rightContainer, lp1);

        leftContainer = new FrameLayout(context);
        LayoutParams lp2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only vertical centring is set, so the left container sits at the layout's start edge.
        lp2.addRule(CENTER_VERTICAL);
        lp2.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.global_margin_local);
        addView(leftContainer, lp2);
    }

    public final void bindTab(ToolbarTab tab) {
        rightContainer.removeAllViews();
        leftContainer.removeAllViews();
        // A fresh title view is made on every bind, and each one registers its own listener entry
        // with the ThemeManager; with null attributes it takes the default text style and font
        // settings.
        ThemeTextView title = new ThemeTextView(getContext(), null);
        title.setText(tab.getTitle());
        // The dimension is applied as raw pixels.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.theme_marvel_fontscale_small));
        leftContainer.addView(title);
        ToolbarButtons btnGroup = tab.getButtons();
        LinearLayout actionGroup = new LinearLayout(getContext());
        actionGroup.setOrientation(LinearLayout.HORIZONTAL);
        // Icon ids and click listeners are paired by index, so clickListeners needs at least as
        // many entries as iconIds. Each inflated button must contain a ThemeIcon with the toolbar
        // icon id.
        for (int i = 0; i < btnGroup.iconIds.size(); i++) {
            View actionBtn = DensityUtil.inflate(actionGroup, R.layout.layout_toolbar_btn, false);
            actionBtn.setOnClickListener(btnGroup.clickListeners.get(i));
            ((ThemeIcon) actionBtn.findViewById(R.id.toolbar_icon_btn)).setResId(btnGroup.iconIds.get(i));
            actionGroup.addView(actionBtn);
        }
        rightContainer.addView(actionGroup);
    }

    @Override
    public final void onThemeChanged() {

    }

    @Override
    public final void setNightMode(boolean isNightMode) {

    }
}
