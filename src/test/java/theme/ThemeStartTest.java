/*
 * Starts HomeActivity and compares its status bar, a new ThemeTextView's text colour and the page
 * background with the light or night colour resources. ThemeManager is a single instance, already
 * initialized when a test begins. A stored night choice takes effect only once init or switchTheme
 * reads it again, and then on both the open screen and the next start.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.util.PreferenceUtil;
import appconfig.AppThemeProvider;
import com.caldazo.rainy.HomeActivity;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.theme.ThemeTextView;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app starts to HomeActivity in the stored theme, and a theme switch recolours it. */
@RunWith(HostRunner.class)
public class ThemeStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the whole lifecycle; unlike SettingsTest, no looper idle follows, so the checks
     * rely on colours set during setup itself.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * A ThemeTextView made here takes the current theme's colour on construction; the page colour
     * is read from the first child of the content frame.
     */
    private void assertColours(HomeActivity home, int bar, int text, int page) {
        assertEquals(app.getColor(bar), home.getWindow().getStatusBarColor());
        assertEquals(app.getColor(text), new ThemeTextView(home, null).getCurrentTextColor());
        View homePage = ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getColor(page), ((ColorDrawable) homePage.getBackground()).getColor());
    }

    @Test
    public void startsHomeInTheStoredTheme() {
        assertTrue(ThemeManager.getInstance().isInitialized());
        assertColours(start(), R.color.theme_icon_light, R.color.theme_toolbar_light, R.color.theme_bg);
        // A start with night mode stored, as the settings store it.
        app.getSharedPreferences("coco_shared_preference", Context.MODE_PRIVATE).edit().putBoolean("KEY_NIGHT_MODE", true).commit();
        ThemeManager.getInstance().init(new AppThemeProvider(app), app);
        assertColours(start(), R.color.theme_icon_night, R.color.theme_toolbar_night, R.color.theme_bg_night);
    }

    @Test
    public void switchingTheThemeRecoloursTheOpenScreen() {
        HomeActivity home = start();
        // Made before the switch, so its colour afterwards shows that themed views already in
        // place are recoloured, not only new ones.
        ThemeTextView text = new ThemeTextView(home, null);
        PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true);
        ThemeManager.getInstance().switchTheme();
        assertEquals(app.getColor(R.color.theme_icon_night), home.getWindow().getStatusBarColor());
        assertEquals(app.getColor(R.color.theme_toolbar_night), text.getCurrentTextColor());
    }

    /**
     * The night qualifier starts the configuration in dark mode, so with both keys set the theme
     * follows it into night.
     */
    @Test
    @Config(qualifiers = "night")
    public void systemModeFollowsTheSystemsDarkSetting() {
        PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true);
        PreferenceUtil.putBoolean("KEY_NIGHT_MODE_BY_SYSTEM", true);
        ThemeManager.getInstance().switchTheme();
        assertTrue(ThemeManager.getInstance().isNightMode());
        // Changing the qualifiers changes the configuration, and only the next switchTheme reads
        // it, turning night mode off.
        RuntimeEnvironment.setQualifiers("notnight");
        ThemeManager.getInstance().switchTheme();
        assertEquals(false, ThemeManager.getInstance().isNightMode());
    }
}
