/*
 * Shows the products of a return as a titled list inside a frame. After inflation the view binds
 * its layout, injects its dependencies and then sets up the title and recycler. Callers push data
 * through setProducts, which goes straight to the adapter held for the view's whole lifetime.
 */
package ua.telviro.ui.orders.product_returns.info.view.products

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.databinding.ReturnInfoProductsViewBinding
import ua.telviro.ui.orders.product_returns.ViewScope

class ReturnInfoProductsView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnInfoProductsViewBinding? = null
    /**
     * Created once with the view, so the recycler keeps this adapter even after the binding is
     * dropped on detach.
     */
    private val returnConfirmProductsAdapter = ReturnInfoProductsAdapter(context)

    private fun initView() {
        // Does nothing until onFinishInflate has bound the layout.
        val binding = binding ?: return
        binding.returnConfirmTitleView.apply {
            title.text = context.getString(R.string.products_for_return)
            root.hideDivider()
        }
        binding.returnProductsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Turns off nested scrolling, so the list leaves scrolling to the enclosing layout.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = returnConfirmProductsAdapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing here rebuilds the binding on reattach. setProducts keeps working because it uses
        // only the adapter.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnInfoProductsViewBinding.bind(this)

        ViewScope.viewScope(context).inject(this)
        initView()
    }

    fun setProducts(returnProducts: List<ReturnProduct>?){
        // A null list leaves the current rows unchanged rather than clearing them.
        if(returnProducts == null)
            return
        returnConfirmProductsAdapter.replaceWith(returnProducts)
    }
}
