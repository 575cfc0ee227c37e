/*
 * Hands each touch event to StoriesView.onTouch and returns its result, which tells Android
 * whether the event was consumed.
 */
package com.bank;

import android.view.MotionEvent;
import android.view.View;

import ua.telviro.ui.srories.view.StoriesView;

public final class StoriesTouchListener implements View.OnTouchListener {
    @Override
    public final  boolean onTouch(View it, MotionEvent event) {
        return StoriesView.onTouch(it, event);
    }
}
