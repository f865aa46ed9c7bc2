/*
 * Builds its whole screen in onCreate from the launching intent. setContentView must run before
 * the findViewById calls. Each view reads one int extra, and 0 is returned when that extra is
 * absent.
 */
package com.caldazo.walkr.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.whitenoise.relax.night.sleep.R;

import app.dialog.input.ActivityPackageListener;
import app.ui.base.ThemedActivity;

/**
 * The pro promo screen: the cover, icon, title, subtitle and content given as resource ids in the
 * extras, and a button that opens the store page of the "package_name" extra.
 */
public final class UltimateActivity extends ThemedActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ultimate);
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.ultimate_cover)).setImageResource(intent.getIntExtra("cover_res_id", 0));
        ((ImageView) findViewById(R.id.ultimate_icon)).setImageResource(intent.getIntExtra("icon_res_id", 0));
        ((TextView) findViewById(R.id.ultimate_title)).setText(intent.getIntExtra("title_res_id", 0));
        ((TextView) findViewById(R.id.ultimate_subtitle)).setText(intent.getIntExtra("subtitle_res_id", 0));
        ((TextView) findViewById(R.id.ultimate_content)).setText(intent.getIntExtra("content_res_id", 0));
        // Passing the intent itself lets the listener read its own extras when the button is
        // clicked.
        findViewById(R.id.ultimate_button).setOnClickListener(new ActivityPackageListener(this, intent));
    }
}
