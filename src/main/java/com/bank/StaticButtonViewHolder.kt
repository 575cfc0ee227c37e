/*
 * Inflates the static button layout without attaching it, because RecyclerView adds rows itself,
 * and keeps its binding.
 */
package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class StaticButtonViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ViewInflater.inflate(parent, R.layout.view_static_button_item, parent, false)) {

    val binding = ViewStaticButtonItemBinding.bind(itemView)

    companion object
}
