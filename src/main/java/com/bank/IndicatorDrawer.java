/*
 * Abstract drawer tied to one IndicatorSpec model: subclasses paint the stroke, the indicator and
 * the background on a Canvas and report a preferred width and height.
 */
package com.bank;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class IndicatorDrawer<S extends IndicatorSpec> {

	public final S model;

	/**
	 * Not set by the constructor, so it stays null until assigned from outside.
	 */
	public IndicatorStyle style;

	public IndicatorDrawer(S model) {
		this.model = model;
	}

	public abstract void drawStroke(@NonNull Canvas canvas, @NonNull Paint paint);

	/**
	 * Size and corner radius are fractions from 0 to 1, and color is a packed ARGB int.
	 */
	public abstract void drawIndicator(@NonNull Canvas canvas, @NonNull Paint paint,
	                                      @FloatRange(from = 0F, to = 1F) float indicatorSize,
	                                      @FloatRange(from = 0F, to = 1F) float indicatorCornerRadius,
	                                      @ColorInt int color);

	public abstract void drawBackground(@NonNull Canvas canvas,
	                                       @FloatRange(from = 0F, to = 1F) float cornerRadius);

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

}
