/*
 * Holds the "my accounts" title row of a RecyclerView, inflated without attaching to the parent,
 * and sets the title on bind.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class MyAccountsViewHolder private constructor(val binding: TitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this (
        TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    fun bindTitle(isAdapterEmpty: Boolean) {
        binding.tvTitle.text = binding.root.resources.getString(R.string.p2p_my_accounts)
        // Only the empty case sets a top margin of vertical_margin_activity; when the adapter is
        // not empty, the margin stays as it was.
        if (isAdapterEmpty) {
            binding.tvTitle.setMargins(
                top = binding.root.context.resources.getDimension(R.dimen.vertical_margin_activity).toInt())
        }
    }
}
