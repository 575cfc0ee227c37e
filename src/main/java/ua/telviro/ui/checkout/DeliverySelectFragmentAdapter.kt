/*
 * Recycler adapter that binds each delivery type to a DeliveryItem row, passing the shared
 * CheckoutState along. Clicks produce the OnItemClickEvent type defined here, which
 * DeliverySelectFragment subscribes to.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.view.View
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.CheckoutRequest.CheckoutDeliveryType as Type
import ua.telviro.ui.tools.BindableRecyclerAdapter

class DeliverySelectFragmentAdapter(
    context: Context?,
    itemLayoutId: Int,
    private val checkoutState: CheckoutState
) : BindableRecyclerAdapter<Type>(itemLayoutId) {

    /**
     * A separate subclass gives subscribers a concrete event type to match on.
     */
    class OnItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<Type>()

    override fun createOnClickEvent(): OnItemClickEvent {
        return OnItemClickEvent()
    }

    override fun bindView(item: Type, position: Int, view: View) {
        if (item == null) return
        (view as DeliveryItem).bind(item, checkoutState)
    }
}
