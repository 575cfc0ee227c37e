/*
 * Shows the order part of a BNPL plan's details: the order number, a clickable title and a list of
 * the products in the order. The layout binding is created after inflation, cleared on detach and
 * rebuilt on reattach. setData fills the views and only does anything while a binding exists. A
 * click on the title opens the full order details screen for the item's order code.
 */
package ua.telviro.ui.bnpl.profile.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.databinding.BnplDetailsOrderViewBinding
import ua.telviro.ui.bnpl.profile.details.view.products.BnplProductsListAdapter
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment

class BnplDetailsOrderView : LinearLayout {

    var binding: BnplDetailsOrderViewBinding? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplDetailsOrderViewBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While the binding is null, setData is a no-op.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) binding = BnplDetailsOrderViewBinding.bind(this)
    }

    fun setData(bnplListItem: BnplListItem) {
        binding?.let { binding ->
            binding.orderNumber.text = bnplListItem.orderCode
            // The listener keeps this item, so a later setData call replaces it with a listener
            // for the new item.
            binding.orderTitleView.setOnClickListener { view: View ->
                orderTitleClick(this, bnplListItem, view)
            }

            // With no products, the list keeps any adapter set by an earlier call.
            if (!bnplListItem.bnplOrderProducts.isNullOrEmpty()) {
                val adapter = BnplProductsListAdapter(bnplListItem.bnplOrderProducts)
                binding.ordersInfoRecyclerView.layoutManager = LinearLayoutManager(context)
                // Nested scrolling is turned off so the list scrolls with the outer screen instead
                // of by itself.
                binding.ordersInfoRecyclerView.isNestedScrollingEnabled = false
                binding.ordersInfoRecyclerView.adapter = adapter
            }
        }

    }

    /**
     * Only the order code is passed on; the view given is used only for its context.
     */
    private fun orderTitleClick(view: BnplDetailsOrderView, item: BnplListItem, clickedView: View) {
       NewOrderDetailsFragment.show(view.context, item.orderCode)
    }
}
