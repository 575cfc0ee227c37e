/*
 * Main-thread callbacks for drawable start, success and error, each with an empty default so
 * implementers override only what they need.
 */
package com.bank

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableCallback {
    @MainThread
    fun onStart2(drawable: Drawable) {}

    @MainThread
    fun onSuccess(drawable: Drawable?) {}

    @MainThread
    fun onError(drawable: Drawable?) {}
}
