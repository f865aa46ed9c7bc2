/*
 * Checks ThemeColors against the app's colour resources: colorForType and colorForAltType map a
 * type number, plus a scene index for the scene types, to a normal and an alternate colour.
 * resolveColor picks between a day value and a night value, falling back when one is -1024. The
 * night test must store the preference before calling switchTheme, because the manager reads the
 * mode only when it switches.
 */
package theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.scene.SceneCatalog;
import app.util.PreferenceUtil;
import app.util.ThemeColors;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;

/** The colour table the themed views read, in the light theme the app starts with. */
@RunWith(HostRunner.class)
public class ThemeColorsTest {
    /**
     * The Robolectric application, whose resources hold the expected colours.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private int color(int id) {
        return context.getColor(id);
    }

    @Test
    public void typesPickTheirThemeColours() {
        assertEquals(color(R.color.theme_icon_light), ThemeColors.colorForType(0, 0));
        assertEquals(color(R.color.theme_toolbar_light), ThemeColors.colorForType(5, 0));
        assertEquals(color(R.color.theme_tab_light), ThemeColors.colorForAltType(5, 0));
        assertEquals(color(R.color.theme_divider_light), ThemeColors.colorForType(7, 0));
        assertEquals(color(R.color.theme_highlight), ThemeColors.colorForAltType(7, 0));
        // An unlisted type such as 42 falls back to the icon colour, the same as type 0.
        assertEquals(color(R.color.theme_icon_light), ThemeColors.colorForType(42, 0));
        // 8 and 11: the accent and a scene colour at 0.3 alpha, the pressed forms at 0.5.
        assertEquals(0x4C000000 | (color(R.color.theme_accent) & 0xFFFFFF), ThemeColors.colorForType(8, 0));
        assertEquals(0x7F000000 | (color(R.color.theme_accent) & 0xFFFFFF), ThemeColors.colorForAltType(8, 0));
        // Type 10 is scene 3's colour at its full alpha, and type 11 is the same colour with its
        // alpha replaced.
        assertEquals(SceneCatalog.getColor(3), ThemeColors.colorForType(10, 3));
        assertEquals(0x4C000000 | (SceneCatalog.getColor(3) & 0xFFFFFF), ThemeColors.colorForType(11, 3));
    }

    @Test
    public void nightColourWinsOnlyAtNight() {
        // Without switchTheme the manager would keep its earlier mode whatever the preference
        // says.
        PreferenceUtil.putBoolean("KEY_NIGHT_MODE", false);
        ThemeManager.getInstance().switchTheme();
        // In light mode the day value 1 wins; a day value of -1024 gives theme_bg instead.
        assertEquals(1, ThemeColors.resolveColor(1, 2, 3, 0));
        assertEquals(color(R.color.theme_bg), ThemeColors.resolveColor(-1024, 2, 3, 0));
        PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true);
        ThemeManager.getInstance().switchTheme();
        // At night the night value 2 wins, and a night value of -1024 falls back to the day value
        // 1.
        assertEquals(2, ThemeColors.resolveColor(1, 2, 3, 0));
        assertEquals(1, ThemeColors.resolveColor(1, -1024, 3, 0));
        assertEquals(color(R.color.theme_toolbar_night), ThemeColors.colorForType(5, 0));
    }
}
