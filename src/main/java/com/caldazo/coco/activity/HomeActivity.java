/*
 * Activity whose content is a HomeFragment, with its dark and light theme colors both taken from
 * the current color of the ThemeManager singleton.
 */
package com.caldazo.coco.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.ThemedActivity;

import com.caldazo.coco.fragment.HomeFragment;
import com.caldazo.walkr.theme.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends ThemedActivity {

    @Override
    public int getDarkThemeColor() {
        ThemeManager theme = ThemeManager.getInstance();
        // Throws NullPointerException if getInstance returns null, before any color is read.
        Intrinsics.checkNotNullExpressionValue(theme, "ThemeManager.getInstance()");
        return theme.getThemeColor();
    }

    @Override
    public int getLightThemeColor() {
        ThemeManager theme = ThemeManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(theme, "ThemeManager.getInstance()");
        return theme.getThemeColor();
    }

    /**
     * Each creation places a new HomeFragment into android.R.id.content.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the content container, including one restored
        // from saved state, so one HomeFragment stays on top.
        transaction.replace(android.R.id.content, new HomeFragment());
        // commit schedules the transaction; the fragment is attached asynchronously, not before
        // onCreate returns.
        transaction.commit();
    }
}
