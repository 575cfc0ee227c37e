/*
 * Shows a check drawable to the right of the text while the view is checked, and removes all
 * compound drawables when it is unchecked. Every constructor runs init, which reads the drawable
 * once from the CheckTextView styleable and falls back to the check_green resource when the
 * attribute is not set.
 */
package ua.telviro.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ua.telviro.R

@StabilityInferred(parameters = 0)
class CheckTextView : MKTextView {
    /**
     * Resolved once at construction and reused on every check change.
     */
    private var checkDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleRes: Int
    ) : super(context, attrs, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Zero default style attribute and resource, so only layout attributes and the theme can
        // supply the value.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CheckTextView,
            0, 0
        )
        checkDrawable = initCheckDrawable(a)
        // The TypedArray must be recycled after reading and must not be used afterwards.
        a.recycle()
    }

    private fun initCheckDrawable(
        a: TypedArray
    ): Drawable? {
        // Index 0 is the first attribute declared in the CheckTextView styleable.
        return a.getDrawable(0) ?: ContextCompat.getDrawable(
            context, R.drawable.check_green
        )
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked) {
            // Passing null for the other sides also clears any left, top or bottom drawable;
            // intrinsic bounds spare a manual setBounds.
            setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
