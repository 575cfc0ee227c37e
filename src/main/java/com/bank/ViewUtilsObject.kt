package com.bank

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import eightbitlab.com.blurview.BlurView

/**
 * The SDK's view helpers in one place, called as ViewUtils.show(view) and so on. Screens reach the
 * same helper under several names (show, visible, makeVisible, ...); each name does what the
 * matching group below does.
 *
 * Callers carried over from compiled code sometimes pass a trailing default-argument mask (the
 * Int after the last real argument); it is accepted and ignored.
 */
object ViewUtils {

    // ---- Visibility -------------------------------------------------------------------------

    @JvmStatic
    fun show(view: View) = com.bank.show(view)

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun makeVisible(view: View) = show(view)

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) = com.bank.hide(view)

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun makeGone(view: View) = hide(view)

    @JvmStatic
    fun setGone(view: View) = hide(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    /**
     * Keeps the view's space in the layout.
     */
    @JvmStatic
    fun makeInvisible(view: View) = com.bank.makeInvisible(view)

    @JvmStatic
    fun setInvisible(view: View) = makeInvisible(view)

    @JvmStatic
    fun hideInvisible(view: View) = makeInvisible(view)

    @JvmStatic
    fun invisible(view: View) = makeInvisible(view)

    @JvmStatic
    fun collapse(view: View) = hide(view)

    @JvmStatic
    fun reveal(view: View) = show(view)

    /**
     * Shows the view and, for a group, each of its direct children.
     */
    @JvmStatic
    fun showWithChildren(view: View) {
        show(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                show(view.getChildAt(i))
            }
        }
    }

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean = true) = com.bank.setVisible(view, visible)

    @JvmStatic
    fun fadeIn(view: View) = com.bank.fadeIn(view)

    @JvmStatic
    fun fadeOut(view: View) = com.bank.fadeOut(view)

    /**
     * Shows the view as inactive (half transparent); it stays clickable.
     */
    @JvmStatic
    fun dim(view: View) {
        view.alpha = INACTIVE_ALPHA
    }

    @JvmStatic
    fun setInactive(view: View) = dim(view)

    // ---- Enabled state (a click disables the view, a task posted 400 ms later enables it) ---

    @JvmStatic
    fun disable(view: View) = com.bank.disable(view)

    @JvmStatic
    fun disableView(view: View) = disable(view)

    @JvmStatic
    fun disableClick(view: View) = disable(view)

    @JvmStatic
    fun disableClicks(view: View) = disable(view)

    @JvmStatic
    fun blockClicks(view: View) = disable(view)

    @JvmStatic
    fun blockView(view: View) = disable(view)

    @JvmStatic
    fun lockView(view: View) = disable(view)

    @JvmStatic
    fun lockClick(view: View) = disable(view)

    @JvmStatic
    fun lockClicks(view: View) = disable(view)

    @JvmStatic
    fun preventDoubleClick(view: View) = disable(view)

    @JvmStatic
    fun debounceClick(view: View) = disable(view)

    @JvmStatic
    fun disableTemporarily(view: View) = disable(view)

    @JvmStatic
    fun disableForDelay(view: View) = disable(view)

    @JvmStatic
    fun disableClickTemporarily(view: View) = disable(view)

    @JvmStatic
    fun onClickStart(view: View) = disable(view)

    @JvmStatic
    fun enable(view: View) = com.bank.enable(view)

    @JvmStatic
    fun enableView(view: View) = enable(view)

    @JvmStatic
    fun enableClick(view: View) = enable(view)

    @JvmStatic
    fun enableClicks(view: View) = enable(view)

    @JvmStatic
    fun unblockClicks(view: View) = enable(view)

    @JvmStatic
    fun unblockView(view: View) = enable(view)

    @JvmStatic
    fun unlockView(view: View) = enable(view)

    @JvmStatic
    fun unlockClick(view: View) = enable(view)

    @JvmStatic
    fun unlockClicks(view: View) = enable(view)

    @JvmStatic
    fun allowClick(view: View) = enable(view)

    @JvmStatic
    fun restoreClickable(view: View) = enable(view)

    @JvmStatic
    fun resetClick(view: View) = enable(view)

    @JvmStatic
    fun releaseClicks(view: View) = enable(view)

    @JvmStatic
    fun enableAfterDelay(view: View) = enable(view)

    @JvmStatic
    fun resetState(view: View) = enable(view)

    @JvmStatic
    fun onClickEnd(view: View) = enable(view)

    // ---- Focus and keyboard -----------------------------------------------------------------

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun clearFocus(view: View) {
        view.clearFocus()
    }

    @JvmStatic
    fun resetFocus(view: View) = clearFocus(view)

    @JvmStatic
    fun removeFocus(view: View) = clearFocus(view)

    @JvmStatic
    fun releaseFocus(view: View) = clearFocus(view)

    @JvmStatic
    fun restoreFocus(view: View) {
        view.requestFocus()
    }

    // ---- Layout ----------------------------------------------------------------------------

    @JvmStatic
    fun postLayout(view: View) {
        view.requestLayout()
    }

    /**
     * Sets the given paddings; an omitted side keeps its current padding. Used to push toolbars
     * and headers below the status bar.
     */
    @JvmStatic
    fun updatePadding(
        view: View,
        left: Int = view.paddingLeft,
        top: Int = view.paddingTop,
        right: Int = view.paddingRight,
        bottom: Int = view.paddingBottom
    ) {
        view.setPadding(left, top, right, bottom)
    }

    @JvmStatic
    fun setPadding(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun setPaddings(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun setPaddings(view: View, paddingTop: Int = view.paddingTop, paddingBottom: Int = view.paddingBottom) =
        updatePadding(view, top = paddingTop, bottom = paddingBottom)

    @JvmStatic
    fun applyPadding(view: View, top: Int = view.paddingTop, bottom: Int = view.paddingBottom) =
        updatePadding(view, top = top, bottom = bottom)

    @JvmStatic
    fun applyInsets(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun applySystemWindowInsets(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun applyTopInset(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun updateOffsets(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun updateSpacing(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun updateStatusBarPadding(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    @JvmStatic
    fun setToolbarPadding(view: View, top: Int = view.paddingTop) = updatePadding(view, top = top)

    /**
     * Sets the given margins; an omitted side keeps its current margin. Throws if the view's
     * layoutParams are not MarginLayoutParams.
     */
    @JvmStatic
    fun setMargins(
        view: View,
        left: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ) = com.bank.setMargins(view, left, top, right, bottom)

    @JvmStatic
    fun View.setMargins(
        left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ) {
        setMargins(this, left, top, right, bottom, 0)
    }

    @JvmStatic
    fun applyTopMargins(view: View, topInset: Int) = setMargins(view, top = topInset)

    @JvmStatic
    fun scrollTo(view: View, x: Int = view.scrollX, y: Int = view.scrollY) {
        view.scrollTo(x, y)
    }

    @JvmStatic
    fun scroll(view: View, y: Int) = scrollTo(view, y = y)

    // ---- Blur --------------------------------------------------------------------------------

    /**
     * Blurs, behind a dialog, the activity content that the blur view covers. Only a BlurView can
     * blur; a plain view is left as it is. A radius of 0 or less takes the default.
     */
    @JvmStatic
    @JvmOverloads
    fun applyBlur(
        view: View,
        activity: Activity,
        radius: Float = BLUR_RADIUS,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ) {
        if (view !is BlurView) {
            return
        }
        com.bank.applyBlur(view, activity, if (radius > 0f) radius else BLUR_RADIUS)
    }

    @JvmStatic
    @JvmOverloads
    fun setupBlur(view: View, activity: Activity, radius: Float = BLUR_RADIUS, defaultsMask: Int = 0) =
        applyBlur(view, activity, radius, defaultsMask)

    @JvmStatic
    @JvmOverloads
    fun setupBlurView(view: View, activity: Activity, radius: Float = BLUR_RADIUS, defaultsMask: Int = 0) =
        applyBlur(view, activity, radius, defaultsMask)

    private const val INACTIVE_ALPHA = 0.5f
    private const val BLUR_RADIUS = 4f
}
