/*
 * Shows a themed toolbar and a vertical list of cards promoting other apps, leaving out the card
 * whose package matches the running app. A padding card goes first, then the app cards are
 * gathered into a list and added in one call, so their order follows the if-blocks. Both theme
 * color getters return the same background color, so light and dark modes share it.
 */
package com.caldazo.walkr.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.theme.ThemeTabToolbar;
import com.caldazo.whitenoise.relax.night.sleep.R;

import java.util.ArrayList;
import java.util.List;

import app.model.CardModel;
import app.ui.base.ThemedActivity;
import app.util.DensityUtil;
import themekit.ToolbarTab;

public class MoreAppsActivity extends ThemedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        ThemeTabToolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar shows a single tab titled with the more_apps string.
        toolbar.bindTab(new ToolbarTab(getString(R.string.more_apps)));

        final MoreAppsAdapter adapter = new MoreAppsAdapter();
        final WRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 10 dp in pixels for the current density, e.g. 30 px at density 3.
        int paddingSize = DensityUtil.dpToPx(10, this);
        // Added on its own before the app cards so it stays at the top of the list.
        adapter.addItem(new CardModel(666006, paddingSize));

        List<CardModel> items = new ArrayList<>();
        // Compared against each hard-coded package below; a match skips that card.
        String packageName = this.getPackageName();

        // Add items only if current app is not the app to display.
        if (!packageName.equals("com.example.marvel")) {
            // The package string here repeats the one in the condition above, so both must change
            // together.
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_marvel, R.string.app_marvel_name, R.string.app_marvel_content,
                    R.drawable.screenshot_marvel, "com.example.marvel"));
            items.add(item);
        }
        if (!packageName.equals("com.example.money.manager.bookkeeping.pro")) {
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_peppa, R.string.app_peppa_name, R.string.app_peppa_content,
                    R.drawable.screenshot_peppa, "com.example.money.manager.bookkeeping.pro"));
            items.add(item);
        }
        if (!packageName.equals("com.example.whitenoise.relax.night.sleep.pro")) {
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_sunny, R.string.app_sunny_name, R.string.app_sunny_content,
                    R.drawable.screenshot_sunny, "com.example.whitenoise.relax.night.sleep.pro"));
            items.add(item);
        }
        if (!packageName.equals("com.example.only.flip.clock.pro")) {
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_only, R.string.app_only_name, R.string.app_only_content,
                    R.drawable.screenshot_only, "com.example.only.flip.clock.pro"));
            items.add(item);
        }
        if (!packageName.equals("com.example.blue.light.filter.pro")) {
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_doze, R.string.app_doze_name, R.string.app_doze_content,
                    R.drawable.screenshot_doze, "com.example.blue.light.filter.pro"));
            items.add(item);
        }
        if (!packageName.equals("com.example.baymax")) {
            CardModel item = new CardModel(0, new AppInfo(
                    R.drawable.icon_baymax, R.string.app_baymax_name, R.string.app_baymax_content,
                    R.drawable.screenshot_baymax, "com.example.baymax"));
            items.add(item);
        }
        // Five cards are added when the running app matches one of the listed packages, otherwise
        // six.
        adapter.addItems(items);
    }

    @Override
    public int getDarkThemeColor() {
        // Same value as getLightThemeColor, so switching between dark and light does not change
        // this color.
        return ThemeManager.getInstance().getBackgroundColor();
    }

    @Override
    public int getLightThemeColor() {
        return ThemeManager.getInstance().getBackgroundColor();
    }

}
