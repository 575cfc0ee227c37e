/*
 * An immutable fill description made of a name, enabled flag, fill rule, optional color and
 * opacity sources, and a hidden flag. toContent turns it into a FillContent bound to a drawable
 * and a layer.
 */
package com.bank;

import android.graphics.Path;

import androidx.annotation.Nullable;

public final class ShapeFill implements ShapeContent {

    /**
     * color and opacity may each be null, so code that reads them must check before use.
     */
    @Nullable
    public final ListIntPager color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    @Nullable
    public final IndexedListAdapter opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ListIntPager color, @Nullable IndexedListAdapter opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final DrawableContent toContent(LottieDrawable drawable, ProgressDrawable layer) {
        return new FillContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // The text shows only fillEnabled; the color label is printed with no value after it.
        return StringFormatter.appendBoolChar(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
