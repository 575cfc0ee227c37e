/*
 * Header view for return screens that holds a title and a subtitle. Each setter makes its text
 * view visible and then sets its text, so a line keeps the visibility set in the layout until it
 * is first set. The binding is created in onFinishInflate, cleared on detach and built again on
 * attach when it is null.
 */
package ua.telviro.ui.orders.product_returns.create.view.common.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.databinding.ReturnHeaderViewBinding

class ReturnHeaderView : LinearLayout {

    var binding: ReturnHeaderViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unlike ReturnBottomButton, this rebinds without checking the child count.
        if (binding == null) binding = ReturnHeaderViewBinding.bind(this)
    }

    /**
     * While detached, setTitle and setSubTitle do nothing because the binding is null; it is
     * bound again when the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnHeaderViewBinding.bind(this)
    }

    fun setTitle(title: String) {
        binding?.returnTitle?.visibility = View.VISIBLE
        binding?.returnTitle?.text = title
    }

    fun setSubTitle(subtitle: String) {
        binding?.returnSubtitle?.visibility = View.VISIBLE
        binding?.returnSubtitle?.text = subtitle
    }

    /**
     * The body is empty, so the adapter's call leaves the title and subtitle unchanged.
     */
    fun bind() {

    }
}
