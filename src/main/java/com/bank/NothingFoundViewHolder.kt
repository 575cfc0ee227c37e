package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Row shown in place of a list whose search matched nothing. */
class NothingFoundViewHolder private constructor(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(message: String) {
        binding.tvTitle.text = message
    }
}
