/*
 * Base activity shown as a bottom sheet over a dimming scrim. onCreate lays the window out edge to
 * edge, wraps the sheet in a SwipeDismissLayout and runs a 400 ms slide-in. A back press, a scrim
 * click or a long enough downward swipe all go through animateOut, which slides the sheet out and
 * then finishes. The animating flag, shared with the animator listeners, keeps the enter and exit
 * animations from overlapping.
 */
package app.ui.base;

import app.util.DensityUtil;
import themekit.ThemeChangeListener;
import app.util.StatusBarUtil;
import app.systembar.NavigationBarUtil;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

import com.caldazo.walkr.theme.ThemeManager;

public abstract class SlideActivity extends FragmentActivity implements ThemeChangeListener {
    /**
     * True while a slide animation runs; set here and cleared by EnterAnimationEndListener or
     * ExitAnimationEndListener.
     */
    protected boolean animating = false;
    protected SwipeDismissLayout container;
    protected View rootView;
    protected View sheet;
    protected View scrim;
    private final BackClickListener backClickListener = new BackClickListener(this);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().addListener(this);
        applySystemUi();
        // loadContent runs before the root view is inflated, so it cannot touch sheet, scrim or
        // rootView.
        loadContent();
        this.rootView = DensityUtil.inflate(this, 2131427360);
        // Kept invisible until SlideInUpdateListener sees a laid-out sheet, so the sheet is not
        // drawn at its resting place before the first frame moves it down.
        this.rootView.setVisibility(View.INVISIBLE);
        this.scrim = this.rootView.findViewById(2131230833);
        this.scrim.setOnClickListener(backClickListener);
        this.sheet = this.rootView.findViewById(2131230834);
        // Both views share one listener, but handleClick dismisses only for the scrim's id; a
        // click on the sheet is taken by the sheet and does nothing.
        this.sheet.setOnClickListener(backClickListener);
        this.container = new SwipeDismissLayout(this, this);
        this.container.addView(this.rootView);
        setContentView(this.container);
        bindViews();
        if (!this.animating) {
            this.animating = true;
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            ofFloat.setInterpolator(new DecelerateInterpolator());
            ofFloat.setDuration(400L);
            ofFloat.addUpdateListener(new SlideInUpdateListener(this));
            ofFloat.addListener(new EnterAnimationEndListener(this));
            ofFloat.start();
        }
    }

    protected abstract void loadContent();

    protected abstract void bindViews();

    @Override
    public final void onThemeChanged() {
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        applySystemUi();
    }

    /**
     * Lets content draw under a transparent status bar and sets the navigation bar to the icon
     * color. The day branch sets the light-bar flags for dark icons, and the night branch clears
     * them.
     */
    protected final void applySystemUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0);
        NavigationBarUtil.setColor(this, ThemeManager.getInstance().getIconColor());
        if (!ThemeManager.getInstance().isNightMode()) {
            StatusBarUtil.setLightMode(this);
            if (Build.VERSION.SDK_INT >= 27) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                return;
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // In night mode this clears the bits that light mode sets.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= 27) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public final void onBackPressed() {
        // An offset of 0 makes the exit start from the sheet's resting position.
        animateOut(0);
    }

    public static void handleClick(SlideActivity activity, View view) {
        if (view.getId() == 2131230833) {
            activity.animateOut(0);
        }
    }

    static void dismissWithOffset(SlideActivity activity, int offset) {
        activity.animateOut(offset);
    }

    /**
     * Returns at once while any slide runs, so a back press during the slide-in or a second
     * dismissal has no effect. offset is the sheet's current drag in pixels, and
     * SlideOutUpdateListener starts from it.
     */
    private void animateOut(int offset) {
        if (this.animating) {
            return;
        }
        this.animating = true;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(400L);
        ofFloat.addUpdateListener(new SlideOutUpdateListener(this, offset));
        ofFloat.addListener(new ExitAnimationEndListener(this));
        ofFloat.start();
    }
}
