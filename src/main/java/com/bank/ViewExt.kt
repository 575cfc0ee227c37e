package com.bank

import android.content.res.Resources
import android.view.View

/*
 * View and size extensions used across the SDK screens (view.show(), resources.dpToPx(16f), ...).
 * Each does what the ViewUtils helper of the same name does.
 */

fun View.show() = show(this)

fun View.hide() = hide(this)

fun View.invisible() = makeInvisible(this)

fun View.disable() = disable(this)

fun View.enable() = enable(this)

/**
 * Clicks stop reaching the view until enableClickable; used to block a second tap while a
 * screen closes.
 */
fun View.disableClickable() {
    isClickable = false
}

fun View.enableClickable() {
    isClickable = true
}

/**
 * A button shows its request in flight by being disabled until the result arrives.
 */
fun View.isLoading(loading: Boolean) = if (loading) disable() else enable()

/**
 * MiscUtils.scaleByDensity called on the resources.
 */
fun Resources.scaleByDensity(value: Float): Float = MiscUtils.scaleByDensity(this, value)

/**
 * Converts dp to pixels with the display density, so at density 3 a value of 10 becomes 30.
 */
fun Resources.dpToPx(value: Float): Float = value * displayMetrics.density

fun Resources.dpToPx(value: Int): Float = dpToPx(value.toFloat())
