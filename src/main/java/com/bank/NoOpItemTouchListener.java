/*
 * Base RecyclerView item touch listener that never intercepts and ignores touch events and
 * disallow-intercept requests. Subclasses can override only the intercept check, since the other
 * two methods are final.
 */
package com.bank;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NoOpItemTouchListener implements RecyclerView.OnItemTouchListener {
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
