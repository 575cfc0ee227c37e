/*
 * Binds each checkout basket line to its row view, handing every row the adapter's listPosition
 * along with the item's own position.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.ui.tools.BindableRecyclerAdapter

@StabilityInferred(parameters = 1)
class CheckoutBasketProductAdapter(
    context: Context,
    val listPosition: Int,
) : BindableRecyclerAdapter<BasketItem>(context, R.layout.checkout_basket_product_item) {

    override fun bindView(item: BasketItem, position: Int, view: View) {
        if (item == null) return
        (view as? CheckoutBasketProductItem)?.bind(item, position, listPosition)
    }
}
