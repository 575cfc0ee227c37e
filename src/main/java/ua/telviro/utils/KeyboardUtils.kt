/*
 * Shows and hides the soft keyboard through InputMethodManager, and adjusts a content view's
 * bottom padding while the keyboard is open. The hide overloads funnel into the (Context, View,
 * Boolean) version. That version unwraps the context to its Activity and falls back to the
 * window's decor view when nothing has focus. KeyboardResizeWithoutBottomBarUtils listens to
 * global layout passes and compares the visible window frame with the screen height. On each pass
 * it either trims the bottom bar height from the padding or resets it.
 */
package ua.telviro.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat

import com.rebbix.telviro.R

import java.lang.ref.WeakReference

import ua.telviro.ui.BaseActivity

object KeyboardUtils {

    @JvmStatic
    @JvmOverloads
    fun showSoftKeyboard(view: View?, requestFocus: Boolean = false) {
        view ?: return
        val context = view.context ?: return
        // Nothing is shown for a BaseActivity that is destroyed or paused; other contexts skip
        // this check.
        if (context is BaseActivity && (BaseActivity.isActivityDestroyed(context) || context.isActivityPaused())) return
        if (requestFocus) view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?) {
        if (context is Activity) {
            // The smart cast picks the Activity overload, so focus is cleared by default.
            hideSoftKeyboard(context)
        }
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, clearFocus: Boolean) {
        if (context is Activity) {
            hideSoftKeyboard(context, clearFocus)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun hideSoftKeyboard(activity: Activity?, clearFocus: Boolean = true) {
        activity ?: return
        // currentFocus may be null; the next overload then falls back to the decor view.
        hideSoftKeyboard(activity, activity.currentFocus, clearFocus)
    }

    @JvmStatic
    @JvmOverloads
    fun hideSoftKeyboard(context: Context?, currentFocus: View?, clearFocus: Boolean = true) {
        if (context == null) return

        var parent = context
        // Activity is itself a ContextWrapper, so the loop stops there; otherwise it peels
        // wrappers until it reaches a non-wrapper.
        while (parent is ContextWrapper && parent !is Activity) {
            parent = parent.baseContext
        }

        val inputMethodManager = parent.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        var actualCurrentFocus = currentFocus

        if (actualCurrentFocus == null && parent is Activity) {
            // The decor view's window token still names the activity window, so the keyboard can
            // be hidden even with nothing focused.
            actualCurrentFocus = parent.window.decorView
        }

        if (actualCurrentFocus != null) {
            inputMethodManager?.hideSoftInputFromWindow(actualCurrentFocus.windowToken, 0)
            if (clearFocus) {
                actualCurrentFocus.clearFocus()
            }
        }
    }

    /**
     * The decor view, content view and activity are held weakly so the listener does not keep them
     * alive. paddingBottom stays -1 until a padding has been applied, and then holds the value
     * this listener wrote.
     */
    class KeyboardResizeWithoutBottomBarUtils(activity: BaseActivity, contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {
        private val decorViewRef: WeakReference<View> = WeakReference(activity.window.decorView)
        private val contentViewRef: WeakReference<View> = WeakReference(contentView)
        private val activityRef: WeakReference<BaseActivity> = WeakReference(activity)
        private val bottomBarSize = activity.resources.getDimensionPixelOffset(R.dimen.bottom_navigation_height)
        private var paddingBottom: Int = -1

        override fun onGlobalLayout() {
            val decorView = decorViewRef.get() ?: return
            val contentView = contentViewRef.get() ?: return
            val activity = activityRef.get() ?: return

            if (activity.isDestroyed) return

            val screenHeight = decorView.context.resources.displayMetrics.heightPixels
            val visibleFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            // A positive diff means the visible frame ends above the screen bottom, taken here as
            // the keyboard being open. The stable bottom inset, such as a navigation bar below the
            // visible frame, is left out of that difference.
            val diff = screenHeight - visibleFrame.bottom - (ViewCompat.getRootWindowInsets(decorView)?.stableInsetBottom ?: 0)

            if (diff > 0) {
                // Skips when there is no bottom padding to trim or when it already equals the
                // value set here, so later layout passes do not subtract the bar again: after 900
                // becomes 844, the next pass sees 844 and returns.
                if (contentView.paddingBottom == 0 || (paddingBottom > 0 && contentView.paddingBottom == paddingBottom)) {
                    return
                }

                val systemPaddingBottom = contentView.paddingBottom
                // Example: padding 900 with a 56 bar height gives 844; a padding smaller than the
                // bar gives 0.
                paddingBottom = (systemPaddingBottom - bottomBarSize).coerceAtLeast(0)

                contentView.setPadding(contentView.paddingLeft, 0, contentView.paddingRight, paddingBottom)
            } else {
                // No positive gap means the keyboard is taken as closed.
                reset()
            }
        }

        /**
         * Zeros the top padding, keeps the current bottom one, and forgets the stored value so the
         * next open recomputes it.
         */
        fun reset() {
            val view: View = contentViewRef.get() ?: return
            if (view.paddingBottom != 0 || view.paddingTop != 0) {
                val systemPaddingBottom = view.paddingBottom
                view.setPadding(view.paddingLeft, 0, view.paddingRight, systemPaddingBottom)
            }
            paddingBottom = -1
        }
    }
}
