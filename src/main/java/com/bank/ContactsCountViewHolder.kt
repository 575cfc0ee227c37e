/*
 * Inflates the count row into its parent without attaching it, and shows a localized label
 * followed by the item's count.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

/** Row of a contacts list that tells how many contacts it holds. */
class ContactsCountViewHolder private constructor(val binding: P2pContactsCountBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        P2pContactsCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(item: P2pItem.PaymentContactsCount) {
        val label = binding.root.context.getString(R.string.top_up_phone_contacts_count)
        // For a count of 5, the row shows the label, a space, then 5.
        binding.tvCount.text = "$label ${item.count}"
    }
}
