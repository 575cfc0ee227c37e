/*
 * A TextInputLayout that, whenever its error text changes, scrolls its nearest scrolling ancestor
 * down until the field's bottom edge is visible. The ancestor is looked up once, on first use. The
 * scroll is posted with a delay, and it moves only by the amount the field lies below the visible
 * area.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout

class ShowErrorTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * The ancestor is found on first access and cached, so a later reparenting is not picked up.
     * If it is null, no scrolling happens.
     */
    private val scrollView: FrameLayout? by lazy(LazyThreadSafetyMode.NONE) {
        findScrollViewParent(this@ShowErrorTextInputEditText)
    }

    override fun setError(value: CharSequence?) {
        // The comparison is made before super.setError, so re-setting the same message does not
        // scroll again.
        val same = error == value
        super.setError(value)
        if (value == null) {
            // Clearing the error also removes the error area.
            isErrorEnabled = false
        }
        if (!same)
            scrollIfNeeded()
    }

    private fun scrollIfNeeded() {
        // After 160 ms the view scrolls by the overflow. For example, with height 800, scrollY 200
        // and a field bottom at 1100, it scrolls by 100; nothing happens if the field is already
        // visible.
        scrollView?.postDelayed({
            scrollView?.scrollDownTo(this@ShowErrorTextInputEditText)
        }, 160)
    }

    companion object {
        // Nearest ScrollView ancestor, otherwise the nearest NestedScrollView ancestor
        fun findScrollViewParent(text: ShowErrorTextInputEditText): FrameLayout? {
            val scrollView = generateSequence(text.parent) { p -> p.parent }
                .filterIsInstance<ScrollView>()
                .firstOrNull()

            // The NestedScrollView search runs only when no ScrollView ancestor exists, and the
            // result is null when neither is found.
            return scrollView ?: generateSequence(text.parent) { p -> p.parent }
                .filterIsInstance<NestedScrollView>()
                .firstOrNull()
        }
    }
}
