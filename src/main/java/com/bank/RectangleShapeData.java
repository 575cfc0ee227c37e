/*
 * Describes an animated rectangle shape through its name, position, size, corner radius and
 * reversed flag, and turns itself into drawable content for a layer.
 */
package com.bank;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.PointF;

public final class RectangleShapeData implements ShapeContent {
    public final AnimatableFloat cornerRadius;
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatablePoint size;

    public final boolean reversed;

    public RectangleShapeData(String name, AnimatableValue position, AnimatablePoint size, AnimatableFloat cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public final Content toContent(AnimatedDrawable lottieDrawable, BaseLayer layer) {
        // Each call returns a new content object built from this description.
        return new RectangleContent(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only position and size appear; name, corner radius and reversed are left out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
