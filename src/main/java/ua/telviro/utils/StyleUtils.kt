package ua.telviro.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import ua.telviro.R

/**
 * Applies a style resource to a View, TextView or ImageView by reading it through one styleable
 * array, with each overload running the setup helpers for its view type. Afterwards it tags the
 * view with the style id, so a later call with forceUpdate false can skip reapplying. Dimension
 * reads share one TypedValue and a display metrics cache.
 */
object StyleUtils {
    private val sTypedValue = TypedValue()
    private var sDisplayMetrics: DisplayMetrics? = null

    private fun getDimensionPixelSize(context: Context, attributes: TypedArray,
                      styleable: Int, defaultValue: Int): Int {
        // Only a dimension-typed value is converted; a missing value, or one of another type,
        // returns defaultValue.
        if (attributes.getValue(styleable, sTypedValue)
            && sTypedValue.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(sTypedValue.data,
                getDisplayMetrics(context))
        }
        return defaultValue
    }

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        // Filled once from the first caller's application resources; later contexts are ignored.
        if (sDisplayMetrics == null) {
            sDisplayMetrics = context.applicationContext
                .resources.displayMetrics
        }
        return sDisplayMetrics!!
    }

    @JvmStatic
    fun hasSameStyleTag(view: View?, @StyleRes styleRes: Int): Boolean {
        val tagStyle = view?.getTag(R.id.style_utils_res)
        // False for a null view, a missing tag, or a tag holding a different style id.
        return (tagStyle is Int && tagStyle is Int && styleRes == tagStyle.toInt())
    }

    private fun setStyleTag(view: View, @StyleRes styleRes: Int) {
        view.setTag(R.id.style_utils_res, styleRes)
    }

    @JvmStatic
    @JvmOverloads
    fun setViewStyle(view: View, @StyleRes styleRes: Int, forceUpdate: Boolean = true) {
        // With the default forceUpdate true the style is always reapplied; only false lets a
        // matching tag skip the work.
        if (!forceUpdate && hasSameStyleTag(view, styleRes)) {
            return;
        }

        // There is no AttributeSet and no default style attribute, so values come from styleRes
        // and then the theme.
        val attributes = view.context.obtainStyledAttributes(null,
            R.styleable.MkStyleableView, 0, styleRes) ?: return

        try {
            setupCommonAttributes(view, attributes)
        } finally {
            // recycle runs even if a setup step throws, and in that case the style tag is not
            // written.
            attributes.recycle()
        }

        setStyleTag(view, styleRes)
    }

    private fun setupCommonAttributes(view: View, attributes: TypedArray) {
        // A present drawable replaces the background; when absent, the current background is kept.
        val bg = attributes.getDrawable(4)
        if (bg != null) {
            view.background = bg
        }
    }

    private fun setupImageAttributes(imageView: ImageView, attributes: TypedArray) {
        val drawable = attributes.getDrawable(15)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }

        val scaleIndex = attributes.getInt(16, -1)
        // The int is treated as a ScaleType ordinal in declaration order; the -1 default or any
        // out-of-range value leaves scaleType unchanged.
        if (scaleIndex >= 0 && scaleIndex < ImageView.ScaleType.values().size) {
            imageView.scaleType = ImageView.ScaleType.values()[scaleIndex]
        }
    }

    private fun setupTextAttributes(textView: TextView, attributes: TypedArray) {
        // Text color
        val textColor = attributes.getColorStateList(1)
        if (textColor != null) {
            textView.setTextColor(textColor)
        }

        // Text size
        val textSize = getDimensionPixelSize(textView.context, attributes, 0, 0)
        // With the 0 default, an unset or zero size keeps the current size; px units avoid scaling
        // an already converted value again.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // Text itself
        val titleId = attributes.getResourceId(17, 0)
        if (titleId != 0) {
            textView.setText(titleId)
        }

        // compound padding
        val drawablePadding = getDimensionPixelSize(textView.context, attributes, 24, -1)
        // The -1 default separates unset from an explicit 0, which is applied.
        if (drawablePadding >= 0) {
            textView.compoundDrawablePadding = drawablePadding
        }

        // compound drawables
        val drawableLeft = attributes.getDrawable(22)
        val drawableTop = attributes.getDrawable(23)
        val drawableRight = attributes.getDrawable(20)
        val drawableBottom = attributes.getDrawable(21)

        // Once any side is set, all four are replaced together, so unset sides become null and
        // clear drawables the view already had.
        if (drawableLeft != null || drawableTop != null || drawableRight != null || drawableBottom != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun setViewStyle(view: TextView, @StyleRes styleRes: Int, forceUpdate: Boolean = true) {
        if (!forceUpdate && hasSameStyleTag(view, styleRes)) {
            return;
        }

        val attributes = view.context.obtainStyledAttributes(null,
            R.styleable.MkStyleableView, 0, styleRes) ?: return

        try {
            setupCommonAttributes(view, attributes)
            setupTextAttributes(view, attributes)
        } finally {
            attributes.recycle()
        }

        setStyleTag(view, styleRes)
    }

    @JvmStatic
    @JvmOverloads
    fun setViewStyle(view: ImageView, @StyleRes styleRes: Int, forceUpdate: Boolean = true) {
        if (!forceUpdate && hasSameStyleTag(view, styleRes)) {
            return;
        }

        val attributes = view.context.obtainStyledAttributes(null,
            R.styleable.MkStyleableView, 0, styleRes) ?: return

        try {
            setupCommonAttributes(view, attributes)
            setupImageAttributes(view, attributes)
        } finally {
            attributes.recycle()
        }

        setStyleTag(view, styleRes)
    }
}
