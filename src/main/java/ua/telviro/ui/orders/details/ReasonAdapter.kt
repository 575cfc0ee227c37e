/*
 * Binds cancel reasons into ReasonCancelItem rows, ticking the one equal to orderCancelView's
 * selectedReason, and gives clicks from this adapter their own event class.
 */
package ua.telviro.ui.orders.details

import android.content.Context
import android.view.View

import ua.telviro.data.rest.entities.api2.OrderCancelReason
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ReasonAdapter(context: Context, itemLayoutId: Int, private val orderCancelView: OrderCancelView?) : BindableRecyclerAdapter<OrderCancelReason.Reason>(context, itemLayoutId) {

    class OnItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<OrderCancelReason.Reason>()

    override fun bindView(item: OrderCancelReason.Reason, position: Int, view: View) {
        /**
         * With a null orderCancelView no row is checked; the cast requires the item layout's root
         * to be a ReasonCancelItem.
         */
        val checked = orderCancelView?.selectedReason == item
        (view as ReasonCancelItem).bind(item, checked)
    }

    override fun createOnClickEvent(): ReasonAdapter.OnItemClickEvent {
        return ReasonAdapter.OnItemClickEvent()
    }
}
