/*
 * Stores the selection as two fractions of the range, from 0 to 1, and turns them into values of
 * the range's number type only when they are read or drawn. A press picks the thumb under the
 * finger, and each move sets that thumb's fraction from the touch x. The setters clamp the
 * fraction so the thumbs never cross, then ask for a redraw. onDraw derives every position from
 * the two fractions: the bar, its active part, the thumbs and the value texts. The listener hears
 * the range only on ACTION_UP, after the last position has been applied.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import java.math.BigDecimal;

import ua.telviro.R;

/**
 * A horizontal bar with two thumbs that pick a range [selected min, selected max] inside
 * [absolute min, absolute max]; the part between the thumbs is drawn in the active color. The
 * values keep the number type they were given (Integer, Long, Double, ...). The listener is told
 * the new range when the user lets a thumb go.
 *
 * @param <T> the number type of the values
 */
public class HorizontalRangeSeekBar<T extends Number> extends AppCompatImageView {

    /**
     * Told the selected range after the user moved a thumb.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        /**
         * The values come from getSelectedMinValue and getSelectedMaxValue, so they have the type
         * of the absolute minimum.
         */
        void onRangeSeekBarValuesChanged(HorizontalRangeSeekBar<?> bar, T minValue, T maxValue);
    }

    /**
     * Which thumb the current gesture drags; null means the gesture is on no thumb.
     */
    private enum Thumb {MIN, MAX}

    /**
     * Used when the layout leaves these attributes out. The colors are ARGB ints, the text size is
     * in sp, and the thumb and bar sizes are in dp, converted in init.
     */
    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_COLOR = 0xFFC0C0C0;
    private static final int DEFAULT_ACTIVE_COLOR = 0xFF3AB54A;
    private static final int DEFAULT_TEXT_SIZE_SP = 12;
    private static final int DEFAULT_THUMB_SIZE_DP = 24;
    private static final int DEFAULT_BAR_HEIGHT_DP = 2;

    /**
     * One paint for the bar, thumbs and text; each drawing step sets the style and color it needs
     * first.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private T mAbsoluteMinValue;
    private T mAbsoluteMaxValue;
    /**
     * The bounds as doubles, so that the conversions below do not depend on T.
     */
    private double mAbsoluteMinValuePrim;
    private double mAbsoluteMaxValuePrim;
    /**
     * The selection as fractions of the span; the setters keep 0 <= min <= max <= 1.
     */
    private double mNormalizedMinValue = 0d;
    private double mNormalizedMaxValue = 1d;

    private Thumb mPressedThumb;
    private OnRangeSeekBarChangeListener<T> mListener;

    private int mDefaultColor;
    private int mActiveColor;
    private int mTextAboveThumbsColor;
    private float mBarHeight;
    private float mActiveBarHeight;
    private float mThumbWidth;
    private float mThumbHeight;
    private float mInternalPadding;
    private float mTextSize;
    private float mTextOffset;
    private boolean mShowLabels;
    private boolean mValuesAboveThumbs;
    private boolean mSingleThumb;
    private boolean mAlwaysActive;
    private boolean mActivateOnDefaultValues;
    private boolean mShowUnitLabelForDefaultValues;
    private boolean mSingleValueAboveThumbs;
    private String mUnitLabel;
    private String mMinDefaultValueLabel;
    private String mMaxDefaultValueLabel;
    private Drawable mThumbLeft;
    private Drawable mThumbRight;

    public HorizontalRangeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings("unchecked")
    private void init(Context context, AttributeSet attrs) {
        // The dp defaults are multiplied by the density. For example, a 24dp thumb at density 2 is
        // 48 pixels.
        float density = getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        int min = DEFAULT_MIN;
        int max = DEFAULT_MAX;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRangeSeekBar);
        try {
            min = a.getInt(R.styleable.HorizontalRangeSeekBar_absoluteMinValue, DEFAULT_MIN);
            max = a.getInt(R.styleable.HorizontalRangeSeekBar_absoluteMaxValue, DEFAULT_MAX);
            mDefaultColor = a.getColor(R.styleable.HorizontalRangeSeekBar_defaultColor, DEFAULT_COLOR);
            mActiveColor = a.getColor(R.styleable.HorizontalRangeSeekBar_activeColor, DEFAULT_ACTIVE_COLOR);
            // The text color falls back to the active color, the active bar height to the bar
            // height, and the thumb height to the thumb width.
            mTextAboveThumbsColor = a.getColor(R.styleable.HorizontalRangeSeekBar_textAboveThumbsColor, mActiveColor);
            mBarHeight = a.getDimension(R.styleable.HorizontalRangeSeekBar_barHeight, DEFAULT_BAR_HEIGHT_DP * density);
            mActiveBarHeight = a.getDimension(R.styleable.HorizontalRangeSeekBar_activeBarHeight, mBarHeight);
            mThumbWidth = a.getDimension(R.styleable.HorizontalRangeSeekBar_thumbWidth, DEFAULT_THUMB_SIZE_DP * density);
            mThumbHeight = a.getDimension(R.styleable.HorizontalRangeSeekBar_thumbHeight, mThumbWidth);
            mInternalPadding = a.getDimension(R.styleable.HorizontalRangeSeekBar_internalPadding, 0f);
            mShowLabels = a.getBoolean(R.styleable.HorizontalRangeSeekBar_showLabels, false);
            mValuesAboveThumbs = a.getBoolean(R.styleable.HorizontalRangeSeekBar_valuesAboveThumbs, true);
            mSingleThumb = a.getBoolean(R.styleable.HorizontalRangeSeekBar_singleThumb, false);
            mAlwaysActive = a.getBoolean(R.styleable.HorizontalRangeSeekBar_alwaysActive, false);
            mActivateOnDefaultValues = a.getBoolean(R.styleable.HorizontalRangeSeekBar_activateOnDefaultValues, false);
            mShowUnitLabelForDefaultValues = a.getBoolean(R.styleable.HorizontalRangeSeekBar_showUnitLabelForDefaultValues, true);
            mSingleValueAboveThumbs = a.getBoolean(R.styleable.HorizontalRangeSeekBar_singleValueAboveThumbs, false);
            mUnitLabel = a.getString(R.styleable.HorizontalRangeSeekBar_unitLabel);
            mMinDefaultValueLabel = a.getString(R.styleable.HorizontalRangeSeekBar_minDefaultValueLabel);
            mMaxDefaultValueLabel = a.getString(R.styleable.HorizontalRangeSeekBar_maxDefaultValueLabel);
            mThumbLeft = a.getDrawable(R.styleable.HorizontalRangeSeekBar_thumbLeft);
            mThumbRight = a.getDrawable(R.styleable.HorizontalRangeSeekBar_thumbRight);
        } finally {
            a.recycle();
        }
        mTextSize = textSize;
        // Room for one text row plus a 4dp gap above the bar when any text is drawn. For example,
        // 24px text at density 2 gives 32.
        mTextOffset = (mValuesAboveThumbs || mShowLabels) ? mTextSize + 4 * density : 0f;
        // The layout gives whole numbers, so the values are Integers cast to T until
        // setRangeValues is called with another type.
        setRangeValues((T) Integer.valueOf(min), (T) Integer.valueOf(max));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Sets the bounds; the selection is reset to the whole range.
     */
    public void setRangeValues(T minValue, T maxValue) {
        // Equal bounds are accepted; the selected-value setters and valueToNormalized check for a
        // zero span.
        mAbsoluteMinValue = minValue;
        mAbsoluteMaxValue = maxValue;
        mAbsoluteMinValuePrim = minValue.doubleValue();
        mAbsoluteMaxValuePrim = maxValue.doubleValue();
        mNormalizedMinValue = 0d;
        mNormalizedMaxValue = 1d;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return mAbsoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return mAbsoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(mNormalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(mNormalizedMaxValue);
    }

    public void setSelectedMinValue(T value) {
        // With a zero span, the minimum goes to the start and the maximum to the end.
        if (mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim == 0) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    public void setSelectedMaxValue(T value) {
        if (mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim == 0) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    /**
     * Puts both thumbs back at the ends of the range.
     */
    public void resetSelectedValues() {
        setNormalizedMinValue(0d);
        setNormalizedMaxValue(1d);
    }

    private void setNormalizedMinValue(double value) {
        // Clamped to the other thumb and to 0..1. For example, with the maximum at 0.6, asking for
        // 0.8 puts the minimum at 0.6.
        mNormalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, mNormalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        mNormalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, mNormalizedMinValue)));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // The type is taken from the absolute minimum. For a Long range of 10 to 20 at 0.25, v is
        // 12.5 and the result is 13; Double and Float are not rounded.
        double v = mAbsoluteMinValuePrim + normalized * (mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim);
        // Rounded to the nearest whole step for whole-number types, e.g. 99.6 gives 100.
        Number sample = mAbsoluteMinValue;
        if (sample instanceof Long) {
            return (T) Long.valueOf(Math.round(v));
        } else if (sample instanceof Double) {
            return (T) Double.valueOf(v);
        } else if (sample instanceof Float) {
            return (T) Float.valueOf((float) v);
        } else if (sample instanceof Short) {
            return (T) Short.valueOf((short) Math.round(v));
        } else if (sample instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(v));
        } else if (sample instanceof BigDecimal) {
            return (T) BigDecimal.valueOf(v);
        }
        // Integer and any type not listed above end up as an Integer.
        return (T) Integer.valueOf((int) Math.round(v));
    }

    private double valueToNormalized(T value) {
        if (value == null || mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim == 0) {
            return 0d;
        }
        // For example, bounds 10 to 20 and value 15 give 0.5; values outside the bounds give
        // fractions below 0 or above 1, which the setters clamp.
        return (value.doubleValue() - mAbsoluteMinValuePrim) / (mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim);
    }

    private float thumbHalfWidth() {
        return mThumbWidth / 2f;
    }

    private float barLeft() {
        // Inset by half a thumb at each end, so a thumb at either end of the range still fits
        // inside the view.
        return getPaddingLeft() + mInternalPadding + thumbHalfWidth();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - mInternalPadding - thumbHalfWidth();
    }

    private float normalizedToScreen(double normalized) {
        // For example, width 300 with no padding and a 24px thumb gives a bar from 12 to 288, and
        // 0.5 maps to 150.
        return (float) (barLeft() + normalized * (barRight() - barLeft()));
    }

    private double screenToNormalized(float x) {
        float width = barRight() - barLeft();
        // A view too narrow for a bar maps every touch to the start.
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - barLeft()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes 200 pixels only when the parent sets no limit; with an EXACTLY or AT_MOST spec it
        // takes the whole size offered.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // The taller of thumb and bar, plus the text row and padding, rounded up and capped by the
        // size offered.
        int height = (int) Math.ceil(Math.max(mThumbHeight, mBarHeight) + mTextOffset) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar's center sits below the text row.
        float centerY = getPaddingTop() + mTextOffset + Math.max(mThumbHeight, mBarHeight) / 2f;
        float minX = normalizedToScreen(mNormalizedMinValue);
        float maxX = normalizedToScreen(mNormalizedMaxValue);

        // The whole bar in the default color.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDefaultColor);
        mRect.set(barLeft(), centerY - mBarHeight / 2f, barRight(), centerY + mBarHeight / 2f);
        canvas.drawRect(mRect, mPaint);

        // The selected part, active unless the selection is the whole range and it is not asked
        // to be always active.
        boolean selectedDefault = mNormalizedMinValue <= 0d && mNormalizedMaxValue >= 1d;
        // For example, with both flags false and the selection at 0 and 1, only the bar in the
        // default color is drawn and the thumbs use the default color too.
        boolean active = mAlwaysActive || mActivateOnDefaultValues || !selectedDefault;
        if (active) {
            mPaint.setColor(mActiveColor);
            // With one thumb, the active part runs from the bar's start to that thumb.
            mRect.set(mSingleThumb ? barLeft() : minX, centerY - mActiveBarHeight / 2f, maxX, centerY + mActiveBarHeight / 2f);
            canvas.drawRect(mRect, mPaint);
        }

        if (!mSingleThumb) {
            drawThumb(canvas, minX, centerY, mThumbLeft, active);
        }
        // The right thumb falls back to the left drawable when none is set for it.
        drawThumb(canvas, maxX, centerY, mThumbRight != null ? mThumbRight : mThumbLeft, active);

        if (mValuesAboveThumbs || mShowLabels) {
            drawValues(canvas, minX, maxX, selectedDefault);
        }
    }

    private void drawThumb(Canvas canvas, float x, float centerY, Drawable drawable, boolean active) {
        if (drawable != null) {
            // The drawable is centered on the thumb's position.
            int left = (int) (x - thumbHalfWidth());
            int top = (int) (centerY - mThumbHeight / 2f);
            drawable.setBounds(left, top, left + (int) mThumbWidth, top + (int) mThumbHeight);
            drawable.draw(canvas);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(active ? mActiveColor : mDefaultColor);
            // Without a drawable, the thumb is a circle as wide as the smaller of the thumb's
            // width and height.
            canvas.drawCircle(x, centerY, Math.min(mThumbWidth, mThumbHeight) / 2f, mPaint);
        }
    }

    private void drawValues(Canvas canvas, float minX, float maxX, boolean selectedDefault) {
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextAboveThumbsColor);
        // The baseline is one text size below the top padding, inside the row reserved by
        // mTextOffset.
        float baseline = getPaddingTop() + mTextSize;

        // A thumb at its end of the range shows the default label, when one is set, instead of its
        // number.
        String minText = valueText(getSelectedMinValue(), mNormalizedMinValue <= 0d ? mMinDefaultValueLabel : null);
        String maxText = valueText(getSelectedMaxValue(), mNormalizedMaxValue >= 1d ? mMaxDefaultValueLabel : null);

        if (mSingleThumb) {
            drawCenteredText(canvas, maxText, maxX, baseline);
        } else if (mSingleValueAboveThumbs) {
            drawCenteredText(canvas, minText + " - " + maxText, (minX + maxX) / 2f, baseline);
        } else {
            float minWidth = mPaint.measureText(minText);
            float maxWidth = mPaint.measureText(maxText);
            float minLeft = minX - minWidth / 2f;
            float maxLeft = maxX - maxWidth / 2f;
            // Texts that would overlap are pushed apart around the middle of the two thumbs.
            float overlap = (minLeft + minWidth) - maxLeft;
            if (overlap > 0) {
                minLeft -= overlap / 2f;
                maxLeft += overlap / 2f;
            }
            // Then each text is kept inside the view on its outer side.
            minLeft = Math.max(0f, minLeft);
            maxLeft = Math.min(getWidth() - maxWidth, maxLeft);
            canvas.drawText(minText, minLeft, baseline, mPaint);
            canvas.drawText(maxText, maxLeft, baseline, mPaint);
        }
    }

    private void drawCenteredText(Canvas canvas, String text, float centerX, float baseline) {
        float width = mPaint.measureText(text);
        // Centered on centerX but kept inside the view's width.
        float left = Math.max(0f, Math.min(getWidth() - width, centerX - width / 2f));
        canvas.drawText(text, left, baseline, mPaint);
    }

    private String valueText(T value, String defaultLabel) {
        if (defaultLabel != null) {
            // A default label gets the unit only when showUnitLabelForDefaultValues is true and a
            // unit is set; a number gets the unit whenever one is set.
            return mShowUnitLabelForDefaultValues && mUnitLabel != null ? defaultLabel + " " + mUnitLabel : defaultLabel;
        }
        String text = String.valueOf(value);
        return mUnitLabel != null ? text + " " + mUnitLabel : text;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume touches, so they go to its parents.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedThumb = closestThumb(event.getX());
                if (mPressedThumb == null) {
                    // A press off both thumbs goes to the image view's usual handling, and later
                    // moves do not change the selection.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                // Keeps a scrolling parent from taking the drag away while a thumb is held.
                disallowParentIntercept(true);
                // The thumb jumps to the press point at once.
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb != null) {
                    trackTouch(event.getX());
                }
                // Moves are consumed even when no thumb is held.
                return true;
            case MotionEvent.ACTION_UP:
                if (mPressedThumb != null) {
                    trackTouch(event.getX());
                    mPressedThumb = null;
                    setPressed(false);
                    disallowParentIntercept(false);
                    if (mListener != null) {
                        // The listener is told only here, after the release position has been
                        // applied.
                        mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last tracked position, but the listener is not
                // told.
                mPressedThumb = null;
                setPressed(false);
                disallowParentIntercept(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * The thumb the touch is on (within a thumb width), the nearer one when both are.
     */
    private Thumb closestThumb(float x) {
        float maxX = normalizedToScreen(mNormalizedMaxValue);
        if (mSingleThumb) {
            // A touch counts when it is within one full thumb width of the thumb's center, not
            // half a width.
            return Math.abs(x - maxX) <= mThumbWidth ? Thumb.MAX : null;
        }
        float minX = normalizedToScreen(mNormalizedMinValue);
        boolean onMin = Math.abs(x - minX) <= mThumbWidth;
        boolean onMax = Math.abs(x - maxX) <= mThumbWidth;
        if (onMin && onMax) {
            // Both thumbs at the left end: only max can move; at the right end only min can.
            if (mNormalizedMaxValue <= 0d) {
                return Thumb.MAX;
            }
            if (mNormalizedMinValue >= 1d) {
                return Thumb.MIN;
            }
            // Otherwise the midpoint between the thumbs decides which thumb is taken.
            return x < (minX + maxX) / 2f ? Thumb.MIN : Thumb.MAX;
        }
        if (onMin) {
            return Thumb.MIN;
        }
        if (onMax) {
            return Thumb.MAX;
        }
        return null;
    }

    private void trackTouch(float x) {
        if (mPressedThumb == Thumb.MIN) {
            // The setters clamp against the other thumb, so dragging past it stops at its
            // position.
            setNormalizedMinValue(screenToNormalized(x));
        } else if (mPressedThumb == Thumb.MAX) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    /**
     * Called with true on press and false on release or cancel; with no parent there is nothing to
     * tell.
     */
    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
