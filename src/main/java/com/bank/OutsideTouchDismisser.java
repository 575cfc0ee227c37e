/*
 * Touches inside the dialog's content rectangle, shifted by the left and top insets, go to normal
 * dispatch. Any other touch is copied, rewritten and passed to Dialog.onTouchEvent. A release
 * becomes ACTION_OUTSIDE, and before API 28 every copy becomes a down event.
 */
package com.bank;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Forwards touches that land outside the dialog's inset content area to the dialog.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OutsideTouchDismisser implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    /**
     * Only the left and top insets are kept; the rectangle keeps the content view's own width and
     * height.
     */
    public OutsideTouchDismisser(@NonNull Dialog dialog, @NonNull Rect insets) {
        this.dialog = dialog;

        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // For example, content at 0,0 sized 300 by 400 with insets 16 and 24 gives the rectangle
        // 16,24 to 316,424.
        int left = contentView.getLeft() + insetLeft;
        int right = left + contentView.getWidth();
        int top = contentView.getTop() + insetTop;
        int bottom = top + contentView.getHeight();

        RectF contentRectWithInsets = new RectF(left, top, right, bottom);
        if (contentRectWithInsets.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is edited so the event the view received stays unchanged.
        MotionEvent turnIntoDownEvents = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            turnIntoDownEvents.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before API 28 the copy becomes a down event placed just outside the window.
        if (Build.VERSION.SDK_INT < 28) {
            turnIntoDownEvents.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16, the copy lands at -17,-17, one pixel beyond the slop margin.
            turnIntoDownEvents.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(turnIntoDownEvents);
    }
}
