/*
 * Shows the fixed my-contacts string as a title row; bind reads nothing from the list, and the
 * holder keeps no state.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

/** Title row above the contacts of the recipients list. */
class ContactsTitleViewHolder private constructor(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated unattached; RecyclerView adds the row itself.
     */
    constructor(parent: ViewGroup) : this(
        TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind() {
        binding.tvTitle.text = binding.root.resources.getString(R.string.p2p_my_contacts)
    }
}
