/*
 * Stretches an edit text's focus, visibility and scroll-request rectangles to reach the nearest
 * enclosing TextInputLayout. Each override first lets the superclass compute its result and then
 * adjusts it using parentRect. parentRect is one scratch Rect reused by all three methods.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class KtTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private val parentRect = Rect()

    /**
     * Climbs the ancestors and stops at the first parent that is not a View, such as the view
     * root, returning null if no TextInputLayout is found.
     */
    private fun getTextInputLayout(): TextInputLayout? {
        var parent: ViewParent? = getParent()
        while (parent is View) {
            if (parent is TextInputLayout) {
                return parent
            }
            parent = parent.getParent()
        }
        return null
    }

    override fun getFocusedRect(rect: Rect?) {
        super.getFocusedRect(rect)
        rect?.run {
            getTextInputLayout()?.getFocusedRect(parentRect)
            // Only the bottom edge is replaced, so the edit text keeps its own left, top and right
            // while reaching down to the layout's bottom.
            bottom = parentRect.bottom
        }
    }

    override fun getGlobalVisibleRect(rect: Rect?, globalOffset: Point?): Boolean {
        val result = super.getGlobalVisibleRect(rect, globalOffset)
        rect?.run {
            getTextInputLayout()?.getGlobalVisibleRect(parentRect, globalOffset)
            bottom = parentRect.bottom
        }
        return result
    }

    override fun requestRectangleOnScreen(rect: Rect?): Boolean {
        val result = super.requestRectangleOnScreen(rect)
        val textInputLayout = getTextInputLayout()
        // Builds a rectangle in the layout's own space, from its top-left to its right edge and
        // height. Without a layout it becomes empty. The request is immediate (true), and the
        // superclass result is returned either way.
        parentRect.set(
            0,
            0,
            textInputLayout?.right ?: 0,
            textInputLayout?.height ?: 0
        )
        textInputLayout?.requestRectangleOnScreen(parentRect, true)
        return result
    }

}
