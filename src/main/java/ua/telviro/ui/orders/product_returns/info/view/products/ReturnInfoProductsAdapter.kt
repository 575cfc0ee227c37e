/*
 * Feeds return products into a recycler list, inflating the confirm-step product item layout for
 * each row and reusing that item view's own binding logic.
 */
package ua.telviro.ui.orders.product_returns.info.view.products

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductViewItem
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ReturnInfoProductsAdapter(context: Context) :
    BindableRecyclerAdapter<ReturnProduct>(context, R.layout.return_confirm_product_item_view) {

    /**
     * The inflated layout's root must be a ReturnConfirmProductViewItem, or this cast throws.
     */
    override fun bindView(returnProduct: ReturnProduct, position: Int, view: View) {
        (view as ReturnConfirmProductViewItem).onBind(returnProduct)
    }
}
