/*
 * Draws a single divider line on one chosen side of a text view, on top of the text. Color, inset
 * padding and side come from the DividedTextView styleable attributes and stroke width from a
 * shared dimension; each setter changes one value and invalidates so the next draw uses it.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import ua.telviro.R;

public class DividedTextView extends MKTextView {
    private final Paint paint;
    private int side;
    private int padding;

    public DividedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indexes read below: 0 is the line color (default black), 1 the inset padding
        // (default 0), 2 the side (default bottom); the array is recycled once all three are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividedTextView, 0, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_width));
        paint.setColor(a.getColor(0, Color.BLACK));
        side = a.getInt(2, SIDE_BOTTOM);
        padding = (int) a.getDimension(1, 0);
        a.recycle();
    }

    public int getColor() {
        return paint.getColor();
    }

    public int getPadding() {
        return padding;
    }

    public int getSide() {
        return side;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Text is drawn first so the divider is painted over it.
        super.onDraw(canvas);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        float startX = 0, startY = 0;
        float stopX = 0, stopY = 0;

        // Padding shortens the line at both ends: for the bottom side on a 200 px wide canvas with
        // 10 px padding, the line runs from x = 10 to x = 190 at y = height. SIDE_TOP leaves both
        // y values at 0, and a side outside 0..3 leaves every coordinate at 0.
        switch (side) {
            case SIDE_LEFT:
                startX = 0;
                stopX = 0;
                startY = padding;
                stopY = height - padding;
                break;
            case SIDE_TOP:
                startX = padding;
                stopX = width - padding;
                break;
            case SIDE_RIGHT:
                startX = width;
                stopX = width;
                startY = padding;
                stopY = height - padding;
                break;
            case SIDE_BOTTOM:
                startY = height;
                stopY = height;
                startX = padding;
                stopX = width - padding;
                break;
        }
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setSide(int side) {
        this.side = side;
        invalidate();
    }

    private static final int SIDE_LEFT = 0;
    private static final int SIDE_TOP = 1;
    private static final int SIDE_RIGHT = 2;
    private static final int SIDE_BOTTOM = 3;
}
