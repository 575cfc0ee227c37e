/*
 * RecyclerView holder built on a binding's root; subclasses bind one item of type D.
 */
package com.bank

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder3<D>(val binding: ViewBinding) :
	RecyclerView.ViewHolder(binding.root) {
	abstract fun bind(data: D)
}
