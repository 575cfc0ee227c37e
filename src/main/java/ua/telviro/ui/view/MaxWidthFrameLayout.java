/*
 * A FrameLayout that narrows its width spec to a computed maximum, optionally only on tablets or
 * only outside portrait orientation. calculateMaxWidth combines the configured content width with
 * the display width at construction and whenever the width or half-screen setter runs. onMeasure
 * only reads the stored result, so display changes have no effect until one of those setters runs
 * again.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import ua.telviro.R;
import ua.telviro.utils.DeviceUtils;

public class MaxWidthFrameLayout extends FrameLayout {

    /**
     * Effective limit in pixels produced by calculateMaxWidth; 0 or less turns limiting off in
     * onMeasure.
     */
    private int mMaxWidth;
    /**
     * Configured width: a positive value is a fixed cap, 0 means no fixed cap, and a negative
     * value is subtracted from the display width.
     */
    private int mMaxContentWidth;
    private boolean mIsOnlyForTablet;
    private boolean mIsMaxHalfScreenWidth;
    private boolean mIsOnlyForTabletLandscape;

    public MaxWidthFrameLayout(Context context) {
        super(context);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthFrameLayout);
        mIsMaxHalfScreenWidth = array.getBoolean(1, false);
        mMaxContentWidth = array.getDimensionPixelSize(0, 0);
        mIsOnlyForTablet = array.getBoolean(2, false);
        mIsOnlyForTabletLandscape = array.getBoolean(3, false);
        // If both tablet flags are set in XML, landscape-only wins and tablet-only is cleared.
        if (mIsOnlyForTabletLandscape) {
            mIsOnlyForTablet = false;
        }
        array.recycle();
        calculateMaxWidth();
    }

    @Override
    public boolean hasOverlappingRendering() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isNeedToLimitWidth = mMaxWidth > 0;
        if (isNeedToLimitWidth) {
            // The limit applies when no device restriction is set, when landscape-only is set and
            // the orientation is not portrait, or when tablet-only is set and DeviceUtils reports
            // a tablet.
            isNeedToLimitWidth = (!mIsOnlyForTablet && !mIsOnlyForTabletLandscape)
                    || (mIsOnlyForTabletLandscape && !DeviceUtils.isPortraitOrientation(getContext()))
                    || (mIsOnlyForTablet && DeviceUtils.isTablet(getContext()));
            if (isNeedToLimitWidth) {
                //compare width
                int maxWidthFromParent = MeasureSpec.getSize(widthMeasureSpec);
                // Only a parent size larger than the limit is reduced. The parent's mode is kept,
                // so EXACTLY 1080 with a limit of 880 becomes EXACTLY 880.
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

    public void setMaxWidth(int maxWith) {
        mMaxContentWidth = maxWith;
        calculateMaxWidth();
    }

    public void setMaxWidthTabletOnly(boolean isOnlyTablet) {
        // The flag setters do not recompute the limit, because the flags are read only at measure
        // time.
        mIsOnlyForTablet = isOnlyTablet;
    }

    public void setMaxWidthTabletLandscapeOnly(boolean isOnlyTabletLandscape) {
        mIsOnlyForTabletLandscape = isOnlyTabletLandscape;
        if (mIsOnlyForTabletLandscape) {
            mIsOnlyForTablet = false;
        }
    }

    public void setMaxHalfScreenWidth(boolean isMaxHalfScreenWidth) {
        mIsMaxHalfScreenWidth = isMaxHalfScreenWidth;
        calculateMaxWidth();
    }

    private void calculateMaxWidth() {
        mMaxWidth = mMaxContentWidth;

        // A non-negative width without the half-screen flag is used as it is, so the display is
        // queried only in the other cases.
        if (!mIsMaxHalfScreenWidth && mMaxContentWidth >= 0) {
            return;
        }

        DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(getContext());
        int widthPixels = metrics.widthPixels;
        // With no reported display width, the raw content width stays in place; a negative value
        // therefore leaves limiting off.
        if (widthPixels <= 0) {
            return;
        }

        // With a 1080 px display, -200 gives 880; -200 with half-screen gives max(540, 880) = 880;
        // -800 with half-screen gives max(540, 280) = 540.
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
            // With a 1080 px display and half-screen on, 700 gives min(540, 700) = 540, and 0
            // gives 540.
            if (mMaxContentWidth > 0) {
                mMaxWidth = Math.min(halfWidth, mMaxContentWidth);
            } else {
                mMaxWidth = halfWidth;
            }
        }
    }
}
