/*
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves: a FrameLayout that
 * draws, behind its children, a blurred and downscaled copy of the part of a root view that it
 * covers. The copy is redrawn before each frame while auto-update is on.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 8f;

    private View rootView;
    private BlurAlgorithm algorithm;
    private boolean blurEnabled = true;
    private boolean autoUpdate = true;
    private float radius = 16f;
    private int overlayColor;
    private Drawable frameClearDrawable;
    private Bitmap blurred;
    private boolean drawingRoot;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDraw = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (autoUpdate && !drawingRoot) {
                updateBlur();
            }
            return true;
        }
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(View rootView) {
        return setupWith(rootView, new RenderScriptBlur(getContext()));
    }

    public BlurViewFacade setupWith(View rootView, BlurAlgorithm algorithm) {
        detach();
        this.rootView = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            attach();
        }
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        // Here this only sets a flag that the pre-draw listener checks. The listener stays
        // registered, and while the flag is off, draw() rebuilds the blur from the root view each
        // time this view draws. The library's setBlurAutoUpdate(false) instead removes its
        // pre-draw listener and does not refresh the blur in draw.
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    private void attach() {
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDraw);
        }
    }

    private void detach() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
    }

    /** Draws the covered part of the root view into a small bitmap and blurs it. */
    private void updateBlur() {
        if (!blurEnabled || rootView == null || algorithm == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
        int h = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(blurred);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, w, h);
            frameClearDrawable.draw(canvas);
        } else {
            blurred.eraseColor(0);
        }
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        canvas.save();
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        drawingRoot = true;
        try {
            rootView.draw(canvas);
        } finally {
            drawingRoot = false;
        }
        canvas.restore();
        blurred = algorithm.blur(blurred, radius / SCALE * 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) {
            // The blur view is not part of its own background.
            return;
        }
        if (blurEnabled && blurred != null) {
            if (!autoUpdate) {
                updateBlur();
            }
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0f, 0f, paint);
            canvas.restore();
            if (overlayColor != 0) {
                canvas.drawColor(overlayColor);
            }
        }
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        detach();
        super.onDetachedFromWindow();
    }
}
