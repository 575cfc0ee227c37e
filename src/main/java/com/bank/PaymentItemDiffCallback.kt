/*
 * Tells DiffUtil how to compare payment list items. Both checks first require the old and new item
 * to be the same subtype, so items of different types are never treated as equal. Each check then
 * compares the fields of that subtype.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.topupphone.PaymentItem

class PaymentItemDiffCallback : DiffUtil.ItemCallback<PaymentItem>() {

    /**
     * Contacts match on id, letter headers on their letter, and count rows on their count. For
     * example, PaymentLetter 'A' against 'A' is the same item, but PaymentContact against
     * PaymentLetter falls through to false.
     */
    override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
        when {
            isPaymentContact(oldItem, newItem) -> {
                return (oldItem as PaymentItem.PaymentContact).id == (newItem as PaymentItem.PaymentContact).id
            }
            isPaymentLetter(oldItem, newItem) -> {
                return (oldItem as PaymentItem.PaymentLetter).letter == (newItem as PaymentItem.PaymentLetter).letter
            }
            isPaymentContactsCount(oldItem, newItem) -> {
                return (oldItem as PaymentItem.PaymentContactsCount).count == (newItem as PaymentItem.PaymentContactsCount).count
            }
        }
        return false
    }

    /**
     * DiffUtil calls this only after areItemsTheSame is true. Contacts also compare every
     * displayed field, including the marker ranges, so a change in any of them causes a rebind.
     */
    override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
        when {
            isPaymentContact(oldItem, newItem) -> {
                // After the first cast, smart casts let the remaining comparisons read contact
                // fields without casting again.
                return (oldItem as PaymentItem.PaymentContact).id == (newItem as PaymentItem.PaymentContact).id &&
                        oldItem.isClient == newItem.isClient &&
                        oldItem.phone == newItem.phone &&
                        oldItem.avatar == newItem.avatar &&
                        oldItem.name == newItem.name &&
                        oldItem.order == newItem.order &&
                        oldItem.maskedPan == newItem.maskedPan &&
                        oldItem.titleMarkerRange == newItem.titleMarkerRange &&
                        oldItem.subtitleMarkerRange == newItem.subtitleMarkerRange
            }
            isPaymentLetter(oldItem, newItem) -> {
                return (oldItem as PaymentItem.PaymentLetter).letter == (newItem as PaymentItem.PaymentLetter).letter
            }
            isPaymentContactsCount(oldItem, newItem) -> {
                return (oldItem as PaymentItem.PaymentContactsCount).count == (newItem as PaymentItem.PaymentContactsCount).count
            }
        }
        return false
    }

    private fun isPaymentContact(oldItem: PaymentItem, newItem: PaymentItem) =
        oldItem is PaymentItem.PaymentContact && newItem is PaymentItem.PaymentContact

    private fun isPaymentLetter(oldItem: PaymentItem, newItem: PaymentItem) =
        oldItem is PaymentItem.PaymentLetter && newItem is PaymentItem.PaymentLetter

    private fun isPaymentContactsCount(oldItem: PaymentItem, newItem: PaymentItem) =
        oldItem is PaymentItem.PaymentContactsCount && newItem is PaymentItem.PaymentContactsCount
}
