/*
 * Hosts the home screen. On creation it starts ad consent with the default ad unit, then places a
 * HomeFragment in the window's content area. Both theme colors come from the shared ThemeManager
 * icon color, so the light and dark themes look the same here.
 */
package com.caldazo.rainy;

import app.ads.prompt.AdConsentManager;
import app.ui.base.ThemedActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.caldazo.coco.fragment.HomeFragment;
import com.caldazo.walkr.theme.ThemeManager;

public final class HomeActivity extends ThemedActivity {

    @Override
    public final int getLightThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }

    @Override
    public final int getDarkThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdConsentManager manager = new AdConsentManager();
        manager.useDefaultAdUnit();
        manager.init(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing into android.R.id.content shows the fragment without a layout of this
        // activity's own.
        transaction.replace(android.R.id.content, new HomeFragment());
        transaction.commit();
    }
}
