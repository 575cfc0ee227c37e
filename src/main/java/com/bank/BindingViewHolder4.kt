/*
 * RecyclerView holder that keeps an auth card item binding and uses its root as the item view.
 */
package com.bank

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder4(
    val binding: AuthCardItemBinding,
) : RecyclerView.ViewHolder(binding.root)
