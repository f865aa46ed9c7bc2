package com.caldazo.coco.activity;

import android.os.Bundle;

import b.h.a.M;

import core.common.ui.activity.ThemeActivity;

import com.caldazo.coco.fragment.HomeFragment;
import com.caldazo.walkr.theme.ThemeManager;

import f.m.b.a_2;

public final class HomeActivity extends ThemeActivity {

    /**
     * Status and navigation bars both take the current theme color.
     */
    @Override
    public int getStatusBarColor() {
        ThemeManager theme = ThemeManager.getInstance();
        a_2.b(theme, "ThemeManager.getInstance()");
        return theme.getThemeColor();
    }

    @Override
    public int getNavigationBarColor() {
        ThemeManager theme = ThemeManager.getInstance();
        a_2.b(theme, "ThemeManager.getInstance()");
        return theme.getThemeColor();
    }

    /**
     * Each creation places a new HomeFragment into view id 16908290.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M dm = f().a();
        dm.c(16908290, new HomeFragment());
        dm.b();
    }
}
