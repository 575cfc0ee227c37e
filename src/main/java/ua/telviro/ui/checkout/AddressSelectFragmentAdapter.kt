/*
 * Binds Address rows into AddressItem views and marks at most one row, showHintPosition, as
 * showing its hint, with -1 meaning none. Row clicks are posted as OnItemClickEvent, the type
 * AddressSelectFragment subscribes to.
 */
package ua.telviro.ui.checkout

import android.view.View
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.ui.tools.BindableRecyclerAdapter

class AddressSelectFragmentAdapter(itemLayoutId: Int, private val checkoutState: CheckoutState) : BindableRecyclerAdapter<Address?>(itemLayoutId) {
    /**
     * The previous hint row is always redrawn. For example, with the hint at 2, passing 5 redraws
     * rows 2 and 5. Passing 5 again redraws only row 5, and the hint stays at 5.
     */
    fun setShowHintPosition(showHintPosition: Int) {
        val lastPosition = this.showHintPosition
        if (lastPosition >= 0) {
            notifyItemChanged(lastPosition)
        }
        if (lastPosition != showHintPosition) {
            this.showHintPosition = showHintPosition
            val currentPosition = showHintPosition
            if (currentPosition >= 0) {
                notifyItemChanged(currentPosition)
            }
        }
    }

    private var showHintPosition = -1

    override fun bindView(item: Address?, position: Int, view: View) {
        if (item == null) return
        (view as AddressItem).bind(item, checkoutState, position == showHintPosition)
    }

    override fun createOnClickEvent() = OnItemClickEvent()

    class OnItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<Address?>()
}
