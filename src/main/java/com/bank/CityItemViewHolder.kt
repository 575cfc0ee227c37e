package com.bank

import androidx.viewbinding.ViewBinding
import com.bank.domain.model.address.City

/**
 * A row of the city picker: "name, district" as its title and the region below; the district part
 * is skipped when the city has no district.
 */
class CityItemViewHolder(binding: ViewBinding) : BindingViewHolder3<City>(binding) {

    override fun bind(data: City) {
        val cityBinding = binding as LayoutSearchCityItemBinding
        val sb = StringBuilder()
        sb.append(data.cityName)
        if (data.districtName != null) {
            sb.append(", ")
            sb.append(data.districtNameText)
        }
        cityBinding.nameView.text = sb.toString()
        cityBinding.regionView.text = data.oblNameText
    }
}
