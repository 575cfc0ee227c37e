/*
 * Binds each BasketList group into a checkout_basket_item view, handing the item view its group,
 * adapter position and the checkout state that every row shares.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.ui.tools.BindableRecyclerAdapter

class CheckoutBasketAdapter(
    activity: Context,
    private val checkoutState: CheckoutState,
) : BindableRecyclerAdapter<BasketList>(activity, R.layout.checkout_basket_item) {

    override fun bindView(item: BasketList, position: Int, view: View) {
        // Views of any other type stay unbound.
        if (view is CheckoutBasketItem) {
            view.bind(item, position, checkoutState)
        }
    }
}
