/*
 * Lottie layer that draws the shapes of its layer model through one ContentGroup. Bounds, drawing
 * and key path lookup go to that group, while blur and drop shadow come from this layer's model
 * or, when unset there, from the model of the given LayerContainer.
 */
package com.bank;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public final class CompositionLayer extends BaseLayer {
    public final ContentGroup containerLayer;
    public final LayerContainer composition;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, LayerContainer composition) {
        super(lottieDrawable, layerModel);
        this.composition = composition;

        // The shapes are wrapped in a ShapeGroup named "__container", and setContents is then
        // called on the group with two empty lists.
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.shapes, false);
        containerLayer = new ContentGroup(lottieDrawable, this, shapeGroup);
        containerLayer
                .setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override public final void getBounds(RectF parentBounds, Matrix parentMatrix, boolean shouldSetVisible) {
        super.getBounds(parentBounds, parentMatrix, shouldSetVisible);
        // The child group is measured with the inherited boundsMatrix, not parentMatrix, and only
        // after super.getBounds has run on parentBounds.
        Matrix transform = boundsMatrix;
        containerLayer.getBounds(parentBounds, transform, shouldSetVisible);
    }

    @Override
    public final void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        containerLayer.draw(canvas, parentMatrix, parentAlpha);
    }

    @Nullable @Override public final BlurEffect getBlurEffect() {
        BlurEffect blur = layerModel.blurEffect;
        if (blur != null) {
            return blur;
        }

        // Returns null when neither this layer's model nor the container's model has a blur
        // effect; the drop shadow lookup below works the same way.
        return composition.layerModel.blurEffect;
    }

    @Nullable @Override public final DropShadowEffect getDropShadowEffect() {
        DropShadowEffect dropShadow = layerModel.dropShadowEffect;
        if (dropShadow != null) {
            return dropShadow;
        }
        return composition.layerModel.dropShadowEffect;
    }

    @Override
    public final void resolveChildKeyPath(
            KeyPath keyPath,
            int depth,
            ArrayList accumulator,
            KeyPath currentPartialKeyPath) {
        containerLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
