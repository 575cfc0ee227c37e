/*
 * Reads its settings from layout attributes, takes its two children after inflation, and decides
 * at measure time whether the text needs the toggle at all. setText and setMaxCollapsedLines raise
 * a flag that makes the next onMeasure measure twice: first with the whole text, then cut to the
 * collapsed lines. That pass stores the full text height, the collapsed height of the whole view
 * and the gap below the text. onClick flips the state and runs HeightAnimation between those
 * stored heights, and touches to the children are intercepted until the animation ends.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.telviro.R;

/**
 * A text (child R.id.expandable_text) shown cut to maxCollapsedLines, with a toggle (child
 * R.id.expand_collapse) that expands it to its full height and collapses it again, animating the
 * height. The toggle is shown only when the text is longer than maxCollapsedLines; it shows
 * expandText/collapseText with the rightIconCollapsed/rightIconExpanded icon (or the
 * expandDrawable/collapseDrawable as its background when no text is given).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Used when the layout gives no value; the duration is in milliseconds, and the alpha is where
     * the text's fade starts before it rises back to fully opaque.
     */
    private static final int DEFAULT_MAX_COLLAPSED_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    protected TextView mTv;
    protected View mButton;

    /**
     * Set by setText and setMaxCollapsedLines and cleared by the next onMeasure; while false,
     * onMeasure only does the usual LinearLayout measure.
     */
    private boolean mRelayout;
    /**
     * Starts collapsed and is flipped only by onClick, so a new text keeps whatever state the user
     * last chose.
     */
    private boolean mCollapsed = true;
    /**
     * True from a toggle click until onAnimationEnd; onInterceptTouchEvent returns it.
     */
    private boolean mAnimating;

    /**
     * Height of this whole view when collapsed, recorded in onMeasure; the collapse animation ends
     * here.
     */
    private int mCollapsedHeight;
    /**
     * Height of the text view with every line shown, including its compound padding; the expand
     * animation uses it to work out its target.
     */
    private int mTextHeightWithMaxLines;
    /**
     * Space between the bottom of the text view and the bottom of this view, subtracted from each
     * animated height to get the text's max height.
     */
    private int mMarginBetweenTxtAndBottom;

    private int mMaxCollapsedLines;
    private int mAnimationDuration;
    private float mAnimAlphaStart;
    private boolean mEllipsizeEnd;
    private CharSequence mExpandText;
    private CharSequence mCollapseText;
    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    private Drawable mRightIconCollapsed;
    private Drawable mRightIconExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Unset attributes fall back to the defaults above, and the array is recycled in the
        // finally block even if a read throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        try {
            mMaxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
            mAnimationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
            mAnimAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
            mEllipsizeEnd = typedArray.getBoolean(R.styleable.ExpandableTextView_elipsizeEnd, false);
            mExpandText = typedArray.getText(R.styleable.ExpandableTextView_expandText);
            mCollapseText = typedArray.getText(R.styleable.ExpandableTextView_collapseText);
            mExpandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
            mCollapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
            mRightIconCollapsed = typedArray.getDrawable(R.styleable.ExpandableTextView_rightIconCollapsed);
            mRightIconExpanded = typedArray.getDrawable(R.styleable.ExpandableTextView_rightIconExpanded);
        } finally {
            typedArray.recycle();
        }
        // Stacks the children, so the toggle sits below the text.
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Either child may be missing from the layout; the methods below check for null before
        // touching them.
        mTv = findViewById(R.id.expandable_text);
        mButton = findViewById(R.id.expand_collapse);
        if (mButton != null) {
            mButton.setOnClickListener(this);
            // Gives the toggle the label or background of the starting collapsed state.
            updateButton();
        }
        applyEllipsize();
    }

    /**
     * Sets the text; it is measured again and shown collapsed when it is longer than
     * maxCollapsedLines.
     */
    public void setText(CharSequence text) {
        // The flag is raised before requestLayout so that the measure it triggers does the
        // two-pass measure with the new text.
        mRelayout = true;
        if (mTv != null) {
            mTv.setText(text);
        }
        requestLayout();
    }

    /**
     * Sets a text that may hold clickable spans (links): it is shown as setText does, and the
     * text view passes touches to the spans.
     */
    public void setTextValue(CharSequence text) {
        setText(text);
        if (mTv != null) {
            // Set after the text, so the spans in the new text receive taps.
            mTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** The number of lines shown while collapsed; the text is measured again. */
    public void setMaxCollapsedLines(int maxCollapsedLines) {
        mMaxCollapsedLines = maxCollapsedLines;
        mRelayout = true;
        requestLayout();
    }

    /** The toggle's label while the text is collapsed. */
    public void setExpandText(CharSequence expandText) {
        mExpandText = expandText;
        updateButton();
    }

    /** The toggle's label while the text is expanded. */
    public void setCollapseText(CharSequence collapseText) {
        mCollapseText = collapseText;
        updateButton();
    }

    /** Whether the toggle's label is shown in capitals. */
    public void setExpandTextAllCaps(boolean allCaps) {
        // Only a TextView toggle has a label; for any other view this does nothing.
        if (mButton instanceof TextView) {
            ((TextView) mButton).setAllCaps(allCaps);
        }
    }

    /** Takes the click listener off the toggle, so the text can no longer be expanded or collapsed. */
    public void removeOnClick() {
        if (mButton != null) {
            // setOnClickListener marks a view clickable even when given null, so the clickable
            // flag is cleared after it.
            mButton.setOnClickListener(null);
            mButton.setClickable(false);
        }
    }

    public CharSequence getText() {
        // Gives an empty text, not null, when there is no text view.
        return mTv == null ? "" : mTv.getText();
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    @Override
    public void onClick(View view) {
        // The toggle is hidden when the text fits in maxCollapsedLines, so such clicks do nothing.
        if (mButton == null || mButton.getVisibility() != View.VISIBLE || mTv == null) {
            return;
        }
        // The state is flipped first, so the label and the ellipsis shown below already match the
        // new state.
        mCollapsed = !mCollapsed;
        updateButton();
        applyEllipsize();

        mAnimating = true;
        final int startHeight = getHeight();
        // Expanding adds the hidden part of the text to the current height. For example, with a
        // view 300 high, a text view 240 high and a full text height of 600, the animation ends at
        // 660.
        final int endHeight = mCollapsed
                ? mCollapsedHeight
                : getHeight() + mTextHeightWithMaxLines - mTv.getHeight();
        Animation animation = new HeightAnimation(startHeight, endHeight);
        animation.setFillBefore(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text starts dimmed; HeightAnimation raises its alpha back toward 1 as the
                // height changes.
                mTv.setAlpha(mAnimAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                mAnimating = false;
                // Restores full opacity in case the last frame stopped short of it.
                mTv.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Drops any animation still attached, so only the new one drives the height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are held back while the height animates.
        return mAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A GONE view or a missing text view gets the plain measure and keeps the flag cleared
        // only when the full pass runs.
        if (!mRelayout || getVisibility() == View.GONE || mTv == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // Measures the whole text first to learn whether it needs the toggle at all.
        if (mButton != null) {
            // The toggle is hidden and the line limit lifted, so this measure reports the whole
            // text's line count.
            mButton.setVisibility(View.GONE);
        }
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits leaves the toggle hidden and the whole text shown. For example, 5 lines
        // with maxCollapsedLines 8 returns here, and the collapsed height is not updated.
        if (mTv.getLineCount() <= mMaxCollapsedLines) {
            return;
        }

        // Taken while no line limit is set, so it is the height of all the lines.
        mTextHeightWithMaxLines = getRealTextViewHeight(mTv);

        // An expanded view keeps the full text after a new setText; only a collapsed one is cut
        // back to the limit.
        if (mCollapsed) {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        if (mButton != null) {
            mButton.setVisibility(View.VISIBLE);
        }
        // This measure, with the toggle visible and lines limited, is the one the view keeps.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mCollapsed) {
            // Actual heights are known only after layout, so the gap is read in a task posted to
            // run after this pass.
            mTv.post(new Runnable() {
                @Override
                public void run() {
                    mMarginBetweenTxtAndBottom = getHeight() - mTv.getHeight();
                }
            });
            // The measured height of the collapsed view, the target when the user collapses again.
            mCollapsedHeight = getMeasuredHeight();
        }
    }

    private void updateButton() {
        if (mButton == null) {
            return;
        }
        // Label mode needs a TextView toggle and at least one label; if only one label is set, the
        // other state shows a null text.
        if (mButton instanceof TextView && (mExpandText != null || mCollapseText != null)) {
            TextView button = (TextView) mButton;
            button.setText(mCollapsed ? mExpandText : mCollapseText);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mCollapsed ? mRightIconCollapsed : mRightIconExpanded, null);
        } else {
            Drawable drawable = mCollapsed ? mExpandDrawable : mCollapseDrawable;
            // A missing drawable leaves the previous background in place.
            if (drawable != null) {
                mButton.setBackground(drawable);
            }
        }
    }

    private void applyEllipsize() {
        if (mTv != null && mEllipsizeEnd) {
            // Only when the elipsizeEnd attribute is true: the end is ellipsized while collapsed
            // and shown whole while expanded.
            mTv.setEllipsize(mCollapsed ? TextUtils.TruncateAt.END : null);
        }
    }

    private static int getRealTextViewHeight(TextView textView) {
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    /**
     * Animates this view's height from start to end, keeping the text's max height in step.
     */
    private class HeightAnimation extends Animation {
        private final int mStartHeight;
        private final int mEndHeight;

        HeightAnimation(int startHeight, int endHeight) {
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear between the two heights. For example, from 300 to 660 at time 0.5, the height
            // is 480.
            final int newHeight = (int) ((mEndHeight - mStartHeight) * interpolatedTime + mStartHeight);
            // The text's max height follows the view, less the gap measured under the text.
            mTv.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);
            // When the fade starts at 1 there is nothing to fade, so alpha is left alone.
            if (Float.compare(mAnimAlphaStart, 1.0f) != 0) {
                mTv.setAlpha(mAnimAlphaStart + interpolatedTime * (1.0f - mAnimAlphaStart));
            }
            // Writes a fixed height into the layout params, so after the animation the view keeps
            // the end height until something else changes it.
            getLayoutParams().height = newHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework the animation changes this view's size, not just how it is
            // drawn.
            return true;
        }
    }
}
