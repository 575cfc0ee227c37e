/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which no registry serves: a
 * layout of two children, the secondary (menu) view first and the main view second. Dragging the
 * main view towards the left reveals the secondary view on the right; on release the main view
 * settles open or closed, whichever is nearer (or follows a fling).
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * The XML attributes are never read, so the secondary view always sits at the right edge under the
 * main view and is shown by dragging left. The real layout reads dragEdge (left, right, top or
 * bottom) and mode (normal or same_level) from them.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the layout ends up open or closed. */
    interface SwipeListener {
        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean lockDrag;
    private boolean opened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * During a drag or a slide this gives the last target state. The real layout tracks opening,
     * closing and dragging states, so both isOpened and isClosed are false then.
     */
    public boolean isClosed() {
        return !opened;
    }

    void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private int openLeft() {
        return getPaddingLeft() - (secondaryView != null ? secondaryView.getMeasuredWidth() : 0);
    }

    private void moveTo(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        if (mainView != null) {
            int target = open ? openLeft() : getPaddingLeft();
            if (animation && isLaidOut()) {
                if (dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            } else {
                dragHelper.abort();
                mainView.offsetLeftAndRight(target - mainView.getLeft());
            }
        }
        // The listener is told as soon as the target is set, before an animated slide ends. The
        // real layout reports onOpened and onClosed once the view settles, and each drag step
        // through onSlide, which this interface lacks.
        if (changed && swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top,
                    right, top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            int left = opened ? openLeft() : getPaddingLeft();
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView && secondaryView != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(openLeft(), Math.min(getPaddingLeft(), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open;
            if (xvel < -dragHelper.getMinVelocity()) {
                open = true;
            } else if (xvel > dragHelper.getMinVelocity()) {
                open = false;
            } else {
                open = releasedChild.getLeft() < (getPaddingLeft() + openLeft()) / 2;
            }
            moveTo(open, true);
        }
    }
}
