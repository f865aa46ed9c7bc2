/*
 * Maps numeric color type codes to current theme colors, adjusts alpha and caches typefaces.
 * colorForType and colorForAltType read from the ThemeManager singleton on each call, and
 * resolveColor falls back to colorForType. Both mappings use SceneCatalog for types 10 and 11.
 * Both fade types 8, 9 and 11 with withAlpha: to 0.5 opacity in the alt mapping and to 0.3 in the
 * other.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.caldazo.walkr.theme.ThemeManager;

import app.scene.SceneCatalog;

import java.util.HashMap;

public final class ThemeColors {
    /**
     * Caches typefaces by asset path. Nothing in this class removes entries, so each font is
     * loaded once per process.
     */
    private static HashMap typefaceCache = new HashMap();

    /**
     * Unknown types, and type 7, which this mapping has no case for, fall back to the highlight
     * color; types 1, 3 and 4 all give the accent color.
     */
    public static int colorForAltType(int type, int colorIndex) {
        if (type == 0) {
            return ThemeManager.getInstance().getTextColorSecondary();
        }
        if (type == 1) {
            return ThemeManager.getInstance().getAccentColor();
        }
        if (type == 2) {
            return ThemeManager.getInstance().getHighlightColor();
        }
        if (type == 3) {
            return ThemeManager.getInstance().getAccentColor();
        }
        if (type == 4) {
            return ThemeManager.getInstance().getAccentColor();
        }
        if (type == 5) {
            return ThemeManager.getInstance().getTabColor();
        }
        if (type == 6) {
            return ThemeManager.getInstance().getToolbarColor();
        }
        if (type == 8) {
            return withAlpha(ThemeManager.getInstance().getAccentColor(), 0.5F);
        }
        if (type == 9) {
            return withAlpha(ThemeManager.getInstance().getToolbarColor(), 0.5F);
        }
        // Only types 10 and 11 use colorIndex, looking it up through SceneCatalog.
        if (type == 10) {
            return SceneCatalog.getColor(colorIndex);
        }
        if (type == 11) {
            return withAlpha(SceneCatalog.getColor(colorIndex), 0.5F);
        }
        return ThemeManager.getInstance().getHighlightColor();
    }

    /**
     * Unknown types fall back to the icon color, the same as type 0.
     */
    public static int colorForType(int type, int colorIndex) {
        if (type == 0) {
            return ThemeManager.getInstance().getIconColor();
        }
        if (type == 1) {
            return ThemeManager.getInstance().getTextColorSecondary();
        }
        if (type == 2) {
            return ThemeManager.getInstance().getAccentColor();
        }
        if (type == 3) {
            return ThemeManager.getInstance().getBgColor();
        }
        if (type == 4) {
            return ThemeManager.getInstance().getHighlightColor();
        }
        if (type == 5) {
            return ThemeManager.getInstance().getToolbarColor();
        }
        if (type == 6) {
            return ThemeManager.getInstance().getTabColor();
        }
        if (type == 7) {
            return ThemeManager.getInstance().getDividerColor();
        }
        if (type == 8) {
            return withAlpha(ThemeManager.getInstance().getAccentColor(), 0.3F);
        }
        if (type == 9) {
            return withAlpha(ThemeManager.getInstance().getToolbarColor(), 0.3F);
        }
        if (type == 10) {
            return SceneCatalog.getColor(colorIndex);
        }
        if (type == 11) {
            return withAlpha(SceneCatalog.getColor(colorIndex), 0.3F);
        }
        return ThemeManager.getInstance().getIconColor();
    }

    public static Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = (Typeface) ThemeColors.typefaceCache.get(assetPath);
        if (typeface == null) {
            // If createFromAsset throws, nothing is cached and the next call tries again.
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            ThemeColors.typefaceCache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * -1024 means "not set". In night mode nightColor wins if set; otherwise defaultColor if set;
     * otherwise the color for type.
     */
    public static int resolveColor(int defaultColor, int nightColor, int type, int colorIndex) {
        if (ThemeManager.getInstance().isNightMode() && nightColor != -1024) {
            return nightColor;
        }
        if (defaultColor != -1024) {
            return defaultColor;
        }
        return colorForType(type, colorIndex);
    }

    /**
     * Opacity is scaled to 0..255, clamped and placed in the top byte over the RGB bits. Example:
     * 0.3 gives (int) 76.5 = 76 = 0x4C, so 0xFF112233 becomes 0x4C112233; an opacity of 1.5 clamps
     * to 255.
     */
    public static int withAlpha(int color, float opacity) {
        return (Math.min(255, Math.max(0, (int) (opacity * 255.0F))) << 24) + (color & 0xFFFFFF);
    }
}
