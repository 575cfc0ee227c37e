/*
 * DiffUtil callback over old and new cash credit lists. Rows match when their period is equal, and
 * contents match when the whole items are equal. When only the monthly payment value changed, it
 * reports a narrow payload so the row can rebind just that value.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil

class PaymentDiffCallback(
    val oldList: List<CashCreditInfo>,
    val newList: List<CashCreditInfo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].period == newList[newItemPosition].period
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // The payload needs every listed field except monthlyPaymentValue to be equal. Any other
        // difference, such as a changed description, falls back to the default payload, which is
        // null and means a full rebind.
        return when {
            oldItem.period == newItem.period
                    && oldItem.periodTitle == newItem.periodTitle
                    && oldItem.periodValue == newItem.periodValue
                    && oldItem.monthlyPaymentTitle == newItem.monthlyPaymentTitle
                    && oldItem.description == newItem.description
                    && oldItem.monthlyPaymentValue != newItem.monthlyPaymentValue -> "payload_monthly_payment"

            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
