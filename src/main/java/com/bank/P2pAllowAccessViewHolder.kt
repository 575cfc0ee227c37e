package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Row that asks for access to the phone's contacts. */
class P2pAllowAccessViewHolder private constructor(val binding: P2pAllowAccessBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        P2pAllowAccessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(onAllowAccessClick: (() -> Unit)?) {
        // Without a callback the button does nothing.
        binding.btnAllowAccess.setOnClickListener { onAllowAccessClick?.invoke() }
    }
}
