/*
 * A FrameLayout that caps its height at a pixel limit taken from XML or from setMaxHeight. When
 * the parent offers more than the limit, onMeasure replaces the height spec with an AT_MOST spec
 * at the limit before the normal frame measurement runs.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ua.telviro.R;

public class MaxHeightFrameLayout extends FrameLayout {

    /**
     * Height cap in pixels, where 0 or less means no cap. The one-argument constructor never reads
     * attributes, so the cap stays 0 until setMaxHeight is called.
     */
    private int mMaxHeight;

    public MaxHeightFrameLayout(Context context) {
        super(context);
    }

    public MaxHeightFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        // Reads the first attribute of the styleable and defaults to 0 when it is absent.
        mMaxHeight = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Reports that the children do not overlap, so the framework can apply alpha without an
        // offscreen layer.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // For example, a limit of 600 with a parent spec of 1000 gives children an AT_MOST 600
        // spec, while a parent spec of 400 is passed on unchanged.
        if (mMaxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > mMaxHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    mMaxHeight);

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }
}
