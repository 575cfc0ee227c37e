/*
 * Draws a layer that is a solid rectangle of one color, sized by the model's solid width and
 * height. The constructor seeds the paint with the model color and zero alpha. Each drawLayer call
 * recomputes the alpha from the color's own alpha, the animated opacity and the parent alpha. It
 * then applies any color-filter callback and fills the rectangle's four mapped corners as a path.
 * getBounds reports the same rectangle mapped through the bounds matrix. The rect, point buffer
 * and path are reused on every call.
 */
package com.bank;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class SolidLayer extends ProgressDrawable {
    public final RectF bounds = new RectF();
    public final LayerPaint paint = new LayerPaint();
    /**
     * Eight floats hold four corners as x,y pairs, in order: origin, top-right, bottom-right and
     * bottom-left.
     */
    public final float[] pointBuffer = new float[8];
    public final Path path = new Path();
    public final LayerModel layerModel;

    @Nullable
    public ValueCallbackAnimation colorFilterAnimation;

    public SolidLayer(CompositionDrawable drawable, LayerModel model) {
        super(drawable, model);
        this.layerModel = model;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(model.solidColor);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, @Nullable ValueCallback callback) {
        super.addValueCallback(colorFilter, callback);
        if (colorFilter == AnimatableProperty.COLOR_FILTER) {
            // A COLOR_FILTER callback replaces any earlier filter animation. Other properties are
            // handled only by the superclass.
            this.colorFilterAnimation = new ValueCallbackAnimation(callback, null);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        super.getBounds(outBounds, matrix, applyParents);
        RectF rect = this.bounds;
        LayerModel model = this.layerModel;
        rect.set(0.0f, 0.0f, model.solidWidth, model.solidHeight);
        // super.getBounds runs first, but its result in outBounds is then overwritten by this
        // mapped rectangle.
        this.boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        LayerModel model = this.layerModel;
        int alpha = Color.alpha(model.solidColor);
        // A fully transparent model color skips the whole draw, including the alpha and color
        // filter updates.
        if (alpha == 0) {
            return;
        }
        KeyframeAnimation<Integer, Integer> opacityAnimation = this.transform.opacity;
        // With no opacity animation, the opacity counts as 100 percent.
        int intValue = opacityAnimation == null ? 100 : opacityAnimation.getValue().intValue();
        // Example: color alpha 255, opacity 50 and parent alpha 255 give 1 × 50/100 × 1 × 255 =
        // 127.5, which the cast truncates to 127.
        int layerAlpha = (int) ((((alpha / 255.0f) * intValue) / 100.0f) * (parentAlpha / 255.0f) * 255.0f);
        LayerPaint layerPaint = this.paint;
        layerPaint.setAlpha(layerAlpha);
        ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            layerPaint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        // Truncation can bring a tiny product down to 0, and then nothing is drawn.
        if (layerAlpha > 0) {
            // Map the solid rectangle's corners and draw them as a closed path.
            float[] points = this.pointBuffer;
            points[0] = 0.0f;
            points[1] = 0.0f;
            float width = model.solidWidth;
            points[2] = width;
            points[3] = 0.0f;
            points[4] = width;
            float height = model.solidHeight;
            points[5] = height;
            points[6] = 0.0f;
            points[7] = height;
            // The corners are mapped through the draw matrix here, so the path is built in
            // coordinates that are already transformed.
            matrix.mapPoints(points);
            Path path = this.path;
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, layerPaint);
        }
    }
}
