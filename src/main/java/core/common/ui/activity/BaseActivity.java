/*
 * Runs the themed base onCreate, sets the layout from getLayoutId, then calls initView, which can
 * therefore find that layout's views.
 */
package core.common.ui.activity;

import android.os.Bundle;

import app.ui.base.ThemedActivity;

/**
 * Themed activity that shows the layout named by getLayoutId and then lets initView set it up.
 */
public abstract class BaseActivity extends ThemedActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }
}
