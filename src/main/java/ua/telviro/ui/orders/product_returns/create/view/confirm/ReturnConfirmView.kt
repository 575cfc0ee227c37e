/*
 * Lays out the confirmation step of the return flow. Once inflated, it binds its layout, sets the
 * header subtitle, and tells the post and card child views to set up their view models. This setup
 * runs only from onFinishInflate, so it happens once per inflation and not again when the view is
 * re-attached.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.R
import ua.telviro.databinding.ReturnConfirmViewBinding

class ReturnConfirmView : LinearLayout {

    companion object {
        val TAG: String = ReturnConfirmView::class.java.simpleName
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnConfirmViewBinding? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach the binding stays null, because nothing in this class binds again on
        // attach.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnConfirmViewBinding.bind(this)
        initView()
    }

    private fun initView() {
        binding?.returnHeaderView?.root?.setSubTitle(context.getString(R.string.confirm_return_title))
        // The child views are reached through the root views of the included layouts' bindings.
        // Each child performs its own view-model setup.
        binding?.returnConfirmPostView?.root?.initViewModel()
        binding?.returnConfirmCardView?.root?.initViewModel()
    }
}
