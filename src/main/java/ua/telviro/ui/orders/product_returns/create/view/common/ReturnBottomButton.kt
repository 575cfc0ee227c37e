/*
 * Wraps the bottom button layout in a FrameLayout and keeps a view binding to its children, so
 * callers can set the label through setText. The binding is created in onFinishInflate once the
 * XML children exist, dropped on detach, and built again on attach when it is null.
 */
package ua.telviro.ui.orders.product_returns.create.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.databinding.ReturnBottomButtonBinding

class ReturnBottomButton : FrameLayout {

    var binding: ReturnBottomButtonBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Clears the binding on detach; setText after that is silently ignored until the view is
     * attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The child count check keeps bind from running on an empty layout, where the generated
        // binding would not find its required label view.
        if (binding == null && childCount > 0) {
            binding = ReturnBottomButtonBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnBottomButtonBinding.bind(this)
    }

    fun setText(text: String) {
        // The label is only written while the binding is set.
        binding?.textButton?.text = text
    }
}
