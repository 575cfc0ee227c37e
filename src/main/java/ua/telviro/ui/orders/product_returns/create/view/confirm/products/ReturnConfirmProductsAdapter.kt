/*
 * Binds ProductReturn entries into rows inflated from return_confirm_product_item_view; bindView
 * casts each row, so that layout's root must be a ReturnConfirmProductViewItem or binding throws
 * ClassCastException.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.products

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturn
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ReturnConfirmProductsAdapter(context: Context) : BindableRecyclerAdapter<ProductReturn>(context, R.layout.return_confirm_product_item_view) {

    override fun bindView(productReturn: ProductReturn, position: Int, view: View) {
        (view as ReturnConfirmProductViewItem).onBind(productReturn)
    }
}
