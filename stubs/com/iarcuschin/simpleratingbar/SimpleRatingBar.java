/*
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar), which no registry serves:
 * a row of five stars that draws the current rating (partly filled stars included) and, unless
 * it is an indicator, lets a tap or drag set the rating in half-star steps.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private int numberOfStars = 5;
    private float rating;
    private float stepSize = 0.5f;
    private boolean indicator;
    private float starsSeparation;
    private OnRatingBarChangeListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub hands the attrs only to View and reads none of the library's own XML attributes,
     * unlike SimpleRatingBar, which takes its star count, rating, step size, indicator flag and
     * colors from them. A bar set up in layout XML therefore starts with five empty stars and this
     * constructor's built-in colors until the setters are called.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starsSeparation = 4 * density;
        fillPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        emptyPaint.setColor(Color.TRANSPARENT);
        borderPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRatingInternal(rating, false);
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = Math.max(1, numberOfStars);
        setRatingInternal(rating, false);
        requestLayout();
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void setRatingInternal(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(numberOfStars, value));
        if (fromUser && stepSize > 0f) {
            clamped = (float) Math.ceil(clamped / stepSize) * stepSize;
            clamped = Math.min(numberOfStars, clamped);
        }
        boolean changed = clamped != rating;
        rating = clamped;
        invalidate();
        if (changed && listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int defaultStar = (int) (16 * density);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED
                ? defaultStar + getPaddingTop() + getPaddingBottom()
                : MeasureSpec.getSize(heightMeasureSpec);
        int star = Math.max(1, height - getPaddingTop() - getPaddingBottom());
        int wanted = (int) (numberOfStars * star + (numberOfStars - 1) * starsSeparation)
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()
                - (numberOfStars - 1) * starsSeparation) / numberOfStars;
        return Math.max(1f, Math.min(byHeight, byWidth));
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = (i % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < numberOfStars; i++) {
            buildStar(left, top, size);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            canvas.drawPath(starPath, emptyPaint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
            left += size + starsSeparation;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float x = event.getX() - getPaddingLeft();
                float perStar = size + starsSeparation;
                int index = (int) (x / perStar);
                float within = Math.min(1f, (x - index * perStar) / size);
                setRatingInternal(index + Math.max(0f, within), true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
