/*
 * Holds a RecyclerView header row, inflated for the parent without being attached, whose title is
 * set once to the my-templates string.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class MyTemplatesViewHolder(
    parent: ViewGroup,
    binding: ItemBinding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(
    binding.root
) {
    init {
        val title = parent.resources.getString(R.string.templates_my_templates)

        binding.tvTitle.text = title
    }
}
