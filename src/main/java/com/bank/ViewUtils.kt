/*
 * View helpers for enabling, visibility, 400 ms fades, blur setup, margins and top padding. The
 * plain functions hold the logic. The extension forms and the many same-body aliases below only
 * forward to them or to View.setPadding, so a change in behaviour belongs in the plain functions.
 */
package com.bank

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import eightbitlab.com.blurview.BlurView

fun disable(view: View) {
    view.isEnabled = false
}

/**
 * Only the group and its direct children are disabled; deeper descendants keep their state. The
 * 0.6 alpha dims the whole group, and nothing here restores it.
 */
fun disableRecursively(viewGroup: ViewGroup) {
    disable(viewGroup)
    viewGroup.alpha = 0.6f
    viewGroup.children.forEach { disable(it) }
}

fun enable(view: View) {
    view.isEnabled = true
}

/**
 * A visible view is left as it is. A hidden view at full alpha restarts from 0, and one at 0.5
 * fades from 0.5. The view becomes VISIBLE as the animation starts, so the fade can be seen.
 */
fun fadeIn(v: View) {
    if (v.isVisible || v.alpha > 1f) {
        return
    }

    if (v.alpha == 1f) {
        v.alpha = 0f
    }

    v.animate()
        .alpha(1f)
        .withStartAction { show(v) }
        .setInterpolator(FastOutSlowInInterpolator())
        .setDuration(400L)
        .setStartDelay(0L)
        .start()
}

/**
 * The view turns GONE only when the animation ends, and its alpha stays at 0, so a later fadeIn
 * animates from 0 back to 1.
 */
fun fadeOut(v: View) {
    if (v.isVisible.not()) {
        return
    }

    v.animate()
        .alpha(0f)
        .withEndAction { hide(v) }
        .setInterpolator(FastOutSlowInInterpolator())
        .setDuration(400L)
        .setStartDelay(0L)
        .start()
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun makeInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Blurs what the activity's content view draws. The window background fills cleared frame areas,
 * and auto update blurs again as the content changes.
 */
fun applyBlur(view: BlurView, activity: Activity, radius: Float = 4f) {
    val decorView: View = activity.window.decorView
    val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
    val windowBackground: Drawable? = decorView.background
    view.setupWith(rootView)
        .setFrameClearDrawable(windowBackground)
        .setBlurRadius(radius)
        .setBlurAutoUpdate(true)
        .setBlurEnabled(true)
}

/**
 * Omitted sides keep the current margins, so margins 4,4,4,4 with top 12 become 4,12,4,4. The body
 * casts without a check, so the layout params must be MarginLayoutParams or the call throws.
 * Assigning them back makes the view lay out again.
 */
fun setMargins(
    view: View,
    left: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    with(view.layoutParams as ViewGroup.MarginLayoutParams) {
        setMargins(left, top, right, bottom)
        view.layoutParams = this
    }
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/*
 * Receiver forms of the helpers above, as the screens call them (view.setMargins(top = 8),
 * binding.blurView.applyBlur(activity), ...).
 */

@JvmName("setMarginsOf")
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) = setMargins(this, left, top, right, bottom)

/**
 * The JvmName annotations stop these extensions from compiling to the same static signatures as
 * the plain functions, such as setVisible(View, boolean).
 */
@JvmName("setVisibleOf")
fun View.setVisible(visible: Boolean = true) = setVisible(this, visible)

@JvmName("applyBlurOf")
fun BlurView.applyBlur(activity: Activity, radius: Float = 4f) = applyBlur(this, activity, radius)

/**
 * lock and inactive both disable; allowClick and unlock both enable.
 */
fun View.lock() = disable(this)

fun View.inactive() = disable(this)

fun View.allowClick() = enable(this)

fun View.unlock() = enable(this)

/*
 * Toolbar offsets as the screens name them: the first group sets the top padding, the second the
 * top margin; the other sides keep their current values.
 */

fun View.applyInsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/**
 * With paddings 8,0,8,16, setPaddings(24) gives 8,24,8,16. Every alias in this group has the same
 * body.
 */
fun View.setPaddings(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.updateSpacing(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.updateOffsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setViewPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setOffsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setInsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.inset(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyTopInsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyTopInset(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyOffsets(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyInset(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.adjustPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/**
 * Only the top margin changes: margins 0,6,0,6 and updateMargins(20) give 0,20,0,6. The
 * MarginLayoutParams requirement of setMargins holds here too.
 */
fun View.updateMargins(top: Int) = setMargins(this, top = top)

fun View.applyMargins(top: Int) = setMargins(this, top = top)

fun View.applyMargin(top: Int) = setMargins(this, top = top)

/**
 * Density scaling for the whole-dp values the designs carry (corner radii and such).
 */
@JvmName("scaleByDensityOf")
fun Resources.scaleByDensity(value: Int): Float = scaleByDensity(value.toFloat())

/**
 * Widens the Int to Float before delegating, so 3 becomes 3.0. The JvmName above keeps the
 * Resources extension from clashing with this function's JVM signature.
 */
fun scaleByDensity(resources: Resources, value: Int): Float = resources.scaleByDensity(value.toFloat())
