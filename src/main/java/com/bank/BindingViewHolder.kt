/*
 * Wraps a CardBinding as a RecyclerView view holder. The public constructor inflates it from the
 * parent's context without attaching it, since RecyclerView attaches item views itself.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder private constructor(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        CardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
