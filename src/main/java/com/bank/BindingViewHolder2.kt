/*
 * A RecyclerView holder built on an ItemBinding, which the secondary constructor inflates into the
 * parent without attaching it.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder2 private constructor(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) :
        this(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
