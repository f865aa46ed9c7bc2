/*
 * Checks the home screen's fresh state: the fragment in the content container is a HomeFragment,
 * and both system bars take the colour that ThemeManager reports.
 */
package com.caldazo.coco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldazo.coco.fragment.HomeFragment;
import com.caldazo.walkr.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;

@RunWith(HostRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheHomeFragmentUnderThemeColouredBars() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        // The expected colour comes from ThemeManager at run time, so the test follows whatever
        // theme is loaded.
        int themeColor = ThemeManager.getInstance().getThemeColor();
        assertEquals(themeColor, activity.getWindow().getStatusBarColor());
        assertEquals(themeColor, activity.getWindow().getNavigationBarColor());
    }
}
