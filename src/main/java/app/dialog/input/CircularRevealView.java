/*
 * Plays a circular reveal over an activity window. create snapshots the window into a bitmap and
 * adds a full-window overlay on top of it. startReveal then animates a transparent circle growing
 * from the source view's center until the snapshot is erased. RevealUpdateListener feeds each
 * animated value into currentRadius and requests a redraw. RevealEndListener clears the animating
 * flag and calls release, which detaches the overlay and recycles the bitmap. duration is 0 until
 * setDefaultDuration sets it, so without that call the animator jumps straight to its end.
 */
package app.dialog.input;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
public final class CircularRevealView extends View {
    /**
     * CLEAR-mode paint: the circle drawn with it erases snapshot pixels instead of painting color.
     */
    private Paint paint;
    /**
     * Center of the reveal, in the on-screen coordinates computed by create.
     */
    private float centerX;
    private float centerY;
    /**
     * Radius drawn by onDraw; set on each frame to startRadius plus the animated value.
     */
    private int currentRadius;
    /**
     * End value of the animator; the final drawn radius is startRadius plus this.
     */
    private int maxRadius;
    private int startRadius;
    /**
     * Window snapshot taken at construction; this view owns it and release recycles it.
     */
    private Bitmap bitmap;
    private Animator.AnimatorListener endListener;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private long duration;
    /**
     * The activity's decor view, which hosts the overlay; it is null after release.
     */
    private ViewGroup container;
    private Context context = null;
    /**
     * Keeps startReveal from launching a second animator while one is running.
     */
    private boolean animating;

    private CircularRevealView(Context context, float centerX, float centerY, int startRadius) {
        super(context);
        Context ctx = context;
        // Unwraps ContextWrapper layers until an Activity is found; reaching a non-wrapper first
        // throws, so this view can only be built from a view inside an activity.
        while (true) {
            if (!(ctx instanceof ContextWrapper)) {
                throw new RuntimeException("Activity not found!");
            } else if (ctx instanceof Activity) {
                this.container = (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
                break;
            } else {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
        }
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The reveal must reach the farthest corner, so take the longest diagonal of the four quadrants.
        RectF topLeft = new RectF(0.0F, 0.0F, this.centerX + (float) this.startRadius, this.centerY + (float) this.startRadius);
        RectF topRight = new RectF(topLeft.right, 0.0F, this.container.getRight(), topLeft.bottom);
        RectF bottomLeft = new RectF(0.0F, topLeft.bottom, topLeft.right, this.container.getBottom());
        RectF bottomRight = new RectF(bottomLeft.right, topLeft.bottom, this.container.getRight(), bottomLeft.bottom);
        // Example: with container right 1080, bottom 1920, center (540, 960) and startRadius 100,
        // the quadrant diagonals are about 1238, 1148, 1072 and 966, so maxRadius is 1238.
        double width = Math.pow(topLeft.width(), 2.0);
        double height = Math.pow(topLeft.height(), 2.0);
        double topLeftDiagonal = Math.sqrt(width + height);
        double w1 = Math.pow(topRight.width(), 2.0);
        double h1 = Math.pow(topRight.height(), 2.0);
        double topRightDiagonal = Math.sqrt(w1 + h1);
        double w2 = Math.pow(bottomLeft.width(), 2.0);
        double h2 = Math.pow(bottomLeft.height(), 2.0);
        double bottomLeftDiagonal = Math.sqrt(w2 + h2);
        double w3 = Math.pow(bottomRight.width(), 2.0);
        double h3 = Math.pow(bottomRight.height(), 2.0);
        double bottomRightDiagonal = Math.sqrt(w3 + h3);
        double max1 = Math.max(topLeftDiagonal, topRightDiagonal);
        double max2 = Math.max(bottomLeftDiagonal, bottomRightDiagonal);
        this.maxRadius = (int) Math.max(max1, max2);
        this.endListener = new RevealEndListener(this);
        this.updateListener = new RevealUpdateListener(this);
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(this.container.getWidth(), this.container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Context temp;
        ViewGroup viewGroup;
        if ((temp = this.context) != null) {
            while (true) {
                if (!(temp instanceof ContextWrapper)) {
                    throw new RuntimeException("Activity not found!");
                }
                if (temp instanceof Activity) {
                    viewGroup = (ViewGroup) ((Activity) temp).getWindow().getDecorView();
                    viewGroup.measure(View.MeasureSpec.makeMeasureSpec(viewGroup.getLayoutParams().width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(viewGroup.getLayoutParams().height, View.MeasureSpec.EXACTLY));
                    viewGroup.draw(canvas);
                    break;
                } else {
                    temp = ((ContextWrapper) temp).getBaseContext();
                }
            }
        }

        viewGroup = container;
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(viewGroup.getLayoutParams().width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(container.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        // Draws the current window content into the snapshot that the overlay shows in place of
        // the live window.
        container.draw(canvas);
        this.bitmap = bitmap;
        // The overlay covers the whole window.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // addView appends the overlay as the last child, so it draws above everything else in the
        // decor view.
        this.container.addView(this);
    }

    /**
     * This accessor and the other static ones let the listener classes in this package reach the
     * private state.
     */
    static void clearAnimating(CircularRevealView circularRevealView) {
        circularRevealView.animating = false;
    }

    /**
     * The reveal starts as a circle covering the source view: its on-screen center, with radius
     * set to its larger half size. Example: an 81x40 view at (100, 200) gives half sizes 40 and 20
     * by integer division, center (140, 220) and startRadius 40.
     */
    public static CircularRevealView create(View view) {
        Context context = view.getContext();
        int width = view.getWidth() / 2;
        int height = view.getHeight() / 2;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float centerX = (float) location[0] + (float) width;
        float centerY = (float) location[1] + (float) height;
        int startRadius = Math.max(width, height);
        return new CircularRevealView(context, centerX, centerY, startRadius);
    }

    static int getStartRadius(CircularRevealView circularRevealView) {
        return circularRevealView.startRadius;
    }

    /**
     * 800 ms; without this call duration stays 0.
     */
    public final void setDefaultDuration() {
        this.duration = 800L;
    }

    public final void startReveal() {
        // A call made while an animation is running is ignored.
        if (!this.animating) {
            this.animating = true;
            // Animates only the growth beyond startRadius; RevealUpdateListener adds startRadius
            // back on each frame.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, (float) this.maxRadius).setDuration(this.duration);
            valueAnimator.addUpdateListener(this.updateListener);
            valueAnimator.addListener(this.endListener);
            valueAnimator.start();
        }
    }

    /**
     * Undoes construction: removes the overlay from the decor view and recycles the snapshot. The
     * null checks make a repeated call do nothing further.
     */
    static void release(CircularRevealView view) {
        ViewGroup container = view.container;
        if (container != null) {
            container.removeView(view);
            view.container = null;
        }

        Bitmap b = view.bitmap;
        if (b != null) {
            if (!b.isRecycled()) {
                view.bitmap.recycle();
            }
            view.bitmap = null;
        }

        Paint paint = view.paint;
        if (paint != null) {
            view.paint = null;
        }
    }

    static void setCurrentRadius(CircularRevealView view, int currentRadius) {
        view.currentRadius = currentRadius;
    }

    /**
     * Returning true consumes every touch, so views beneath the overlay receive none while it is
     * attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    protected final void onDraw(Canvas canvas) {
        // The offscreen layer keeps the CLEAR circle from erasing through to the window's own
        // canvas; only this layer's pixels are cleared before it is composited.
        int saveCount = canvas.saveLayer(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), null);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        canvas.drawCircle(centerX, centerY, (float) currentRadius, paint);
        canvas.restoreToCount(saveCount);
    }
}
