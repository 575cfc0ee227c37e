/*
 * Lists checkout discounts in a RecyclerView, with each row a CheckoutBonusItem inflated from
 * checkout_bonus_item. Rows are filled from the adapter's own copy of the list. updateList is the
 * only way items get in, and it rebinds every row.
 */
package ua.telviro.ui.checkout.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.CheckoutRequest

class BonusCheckoutAdapter : RecyclerView.Adapter<BonusCheckoutAdapter.CheckoutBonusItemHolder>() {

    /**
     * Items are copied in by updateList, so later changes to the caller's list are not shown until
     * updateList runs again.
     */
    private val mConditionCashBackList = ArrayList<CheckoutRequest.Discounts>()

    class CheckoutBonusItemHolder : RecyclerView.ViewHolder {

        private val checkoutBonusItem: CheckoutBonusItem

        constructor(item: CheckoutBonusItem) : super(item) {
            checkoutBonusItem = item
        }

        fun getCheckoutBonusItem(): CheckoutBonusItem = checkoutBonusItem
    }

    override fun getItemCount(): Int = mConditionCashBackList.size

    /**
     * The layout's root must be a CheckoutBonusItem, or the cast throws when a row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutBonusItemHolder =
        CheckoutBonusItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.checkout_bonus_item, parent, false) as CheckoutBonusItem
        )

    /**
     * Replaces the current items, so calling it again with a refreshed list shows only that list.
     */
    fun updateList(list: List<CheckoutRequest.Discounts>) {
        mConditionCashBackList.clear()
        mConditionCashBackList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CheckoutBonusItemHolder, position: Int) {
        holder.getCheckoutBonusItem().bind(mConditionCashBackList[position])
    }
}
