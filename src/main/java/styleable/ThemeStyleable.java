package styleable;

import com.caldazo.whitenoise.relax.night.sleep.R;

/**
 * Attribute arrays of the themed views (res/values/attrs_theme.xml), each in the index order its
 * view reads.
 */
public final class ThemeStyleable {
    public static final int[] ThemeIcon = R.styleable.ThemeIcon;
    public static final int[] ThemeRelativeLayout = R.styleable.ThemeRelativeLayout;
    public static final int[] ThemeLinearLayout = R.styleable.ThemeLinearLayout;
    public static final int[] ThemeFloatCircle = R.styleable.ThemeFloatCircle;
    public static final int[] ThemeLoadingJumpView = R.styleable.ThemeLoadingJumpView;
    public static final int[] ThemeIndexTextView = R.styleable.ThemeIndexTextView;
    public static final int[] ThemeRectLinearLayout = R.styleable.ThemeRectLinearLayout;
    public static final int[] ThemeCardLayout = R.styleable.ThemeCardLayout;
    public static final int[] ThemeProgressbar = R.styleable.ThemeProgressbar;
    public static final int[] ThemeCircleLayout = R.styleable.ThemeCircleLayout;
    public static final int[] ThemeEditText = R.styleable.ThemeEditText;
    public static final int[] ThemeColorView = R.styleable.ThemeColorView;
    public static final int[] ThemeCornerShadowLayout = R.styleable.ThemeCornerShadowLayout;
    public static final int[] ThemeRectColorView = R.styleable.ThemeRectColorView;
    public static final int[] ThemeSeekBar = R.styleable.ThemeSeekBar;
    public static final int[] ThemeRectRelativeLayout = R.styleable.ThemeRectRelativeLayout;
    public static final int[] TabLayout = R.styleable.ThemeTabLayout;
    public static final int[] TextView = R.styleable.ThemeTextView;
    public static final int[] ThemeDotView = R.styleable.ThemeDotView;
    public static final int[] CircleColorView = R.styleable.CircleColorView;
}
