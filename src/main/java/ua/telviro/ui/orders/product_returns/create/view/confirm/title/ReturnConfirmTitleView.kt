/*
 * A LinearLayout that binds its inflated children with view binding once inflation finishes and
 * lets callers hide its divider. The binding exists only from onFinishInflate until detach, so
 * hideDivider does nothing outside that window.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ua.telviro.databinding.ReturnConfirmTitleViewBinding

class ReturnConfirmTitleView : LinearLayout {
    var binding: ReturnConfirmTitleViewBinding? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnConfirmTitleViewBinding.bind(this)
    }

    fun hideDivider() {
        binding?.divider?.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the binding drops child view references, and nothing here rebinds them if the
        // view is attached again.
        binding = null
    }
}
