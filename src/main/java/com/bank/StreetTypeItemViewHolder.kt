package com.bank

import androidx.viewbinding.ViewBinding
import com.bank.domain.model.address.StreetType

/**
 * A row of the street type picker: the street type name; the region line of the shared search
 * row stays hidden.
 */
class StreetTypeItemViewHolder(binding: ViewBinding) : BindingViewHolder3<StreetType>(binding) {

    override fun bind(data: StreetType) {
        val itemBinding = binding as LayoutSearchCityItemBinding
        itemBinding.nameView.text = data.name
        itemBinding.regionView.hide()
    }
}
