/*
 * Inflates the standard toolbar layout into itself, wires the back button to a
 * ToolbarBackClickListener and hides the add, help and setting buttons; the layout must contain
 * all four ids or the lookups fail.
 */
package com.caldazo.walkr.theme;

import themekit.ToolbarBackClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public final class ThemeToolbar extends RelativeLayout {

    public ThemeToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_theme_toolbar, this, true);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(new ToolbarBackClickListener());
        // The add, help and setting buttons take no space.
        findViewById(R.id.btn_toolbar_add).setVisibility(View.GONE);
        findViewById(R.id.btn_toolbar_help).setVisibility(View.GONE);
        findViewById(R.id.btn_toolbar_setting).setVisibility(View.GONE);
    }
}
