/*
 * A LinearLayout that narrows its width spec to a maximum derived from a configured content width
 * and, when needed, the display width. The limit can be restricted to tablets or to non-portrait
 * orientation. calculateMaxWidth stores the limit at construction and in the width and half-screen
 * setters, and onMeasure applies it only if the parent offers more.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import ua.telviro.R;
import ua.telviro.utils.DeviceUtils;

public class MaxWidthLinearLayout extends LinearLayout {

    /**
     * Effective limit in pixels; 0 or less disables limiting.
     */
    private int mMaxWidth;
    /**
     * Configured width exactly as given: positive is a cap, 0 means none, negative is an offset
     * subtracted from the display width.
     */
    private int mMaxContentWidth;
    private boolean mIsOnlyForTablet;
    private boolean mIsMaxHalfScreenWidth;
    private boolean mIsOnlyForTabletLandscape;

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthLinearLayout);
        mIsMaxHalfScreenWidth = array.getBoolean(2, false);
        mMaxContentWidth = array.getDimensionPixelSize(3, 0);
        mIsOnlyForTablet = array.getBoolean(1, false);
        // Unlike the attribute reading in the frame variant, both tablet flags may stay set here,
        // so either condition can enable the limit.
        mIsOnlyForTabletLandscape = array.getBoolean(0, false);
        array.recycle();
        calculateMaxWidth();
    }

    public int getMaxContentWidth() {
        // Returns the configured value, which may be 0 or a negative offset, not the computed
        // limit.
        return mMaxContentWidth;
    }

    @Override
    public boolean hasOverlappingRendering() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isNeedToLimitWidth = mMaxWidth > 0;
        if (isNeedToLimitWidth) {
            // The limit is enabled when no restriction flag is set, when landscape-only is set and
            // the orientation is not portrait, or when tablet-only is set and DeviceUtils reports
            // a tablet.
            isNeedToLimitWidth = (!mIsOnlyForTablet && !mIsOnlyForTabletLandscape)
                    || (mIsOnlyForTabletLandscape && !DeviceUtils.isPortraitOrientation(getContext()))
                    || (mIsOnlyForTablet && DeviceUtils.isTablet(getContext()));
            if (isNeedToLimitWidth) {
                //compare width
                int maxWidthFromParent = MeasureSpec.getSize(widthMeasureSpec);
                // A parent size at or below the limit, including 0, leaves the spec untouched;
                // otherwise the size shrinks and the mode is kept.
                isNeedToLimitWidth = mMaxWidth < maxWidthFromParent;
                if (isNeedToLimitWidth) {
                    setMeasuredDimension(mMaxWidth,
                            MeasureSpec.getSize(heightMeasureSpec));

                    int mode = MeasureSpec.getMode(widthMeasureSpec);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, mode);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMaxContentWidth(int maxWith) {
        mMaxContentWidth = maxWith;
        calculateMaxWidth();
    }

    public void setMaxWidthTabletOnly(boolean isOnlyTablet) {
        mIsOnlyForTablet = isOnlyTablet;
    }

    public void setMaxWidthTabletLandscapeOnly(boolean isOnlyTabletLandscape) {
        // Tablet-only is always switched on here, even when false is passed. After passing true,
        // the limit applies outside portrait or on any tablet.
        mIsOnlyForTablet = true;
        mIsOnlyForTabletLandscape = isOnlyTabletLandscape;
    }

    public void setMaxHalfScreenWidth(boolean isMaxHalfScreenWidth) {
        mIsMaxHalfScreenWidth = isMaxHalfScreenWidth;
        calculateMaxWidth();
    }

    private void calculateMaxWidth() {
        mMaxWidth = mMaxContentWidth;

        // A non-negative width without the half-screen flag needs no display metrics and is used
        // unchanged.
        if (!mIsMaxHalfScreenWidth && mMaxContentWidth >= 0) {
            return;
        }

        DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(getContext());
        int widthPixels = metrics.widthPixels;
        // If the display width is unknown, the raw value is kept; a negative value then disables
        // limiting.
        if (widthPixels <= 0) {
            return;
        }

        // For a 1080 px display, -300 gives 780, and -300 with half-screen gives max(540, 780) =
        // 780.
        if (mMaxContentWidth < 0) {
            // a negative width is an offset from the screen width
            if (mIsMaxHalfScreenWidth) {
                mMaxWidth = Math.max(widthPixels / 2, widthPixels + mMaxContentWidth);
            } else {
                mMaxWidth = widthPixels + mMaxContentWidth;
            }
        } else {
            // limit to half of the screen width
            int halfWidth = widthPixels / 2;
            // For a 1080 px display with half-screen on, 400 gives min(540, 400) = 400, and 0
            // gives 540.
            if (mMaxContentWidth > 0) {
                mMaxWidth = Math.min(halfWidth, mMaxContentWidth);
            } else {
                mMaxWidth = halfWidth;
            }
        }
    }
}
