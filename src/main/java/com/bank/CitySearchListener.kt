package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.address.City

/**
 * City picker of [CreditCardAddressFormFragment] (opened by CityFieldClickListener). Written from
 * its caller after the city picker AddressFormFragment.openCitySearch builds: the dialog searches
 * through the form's view model, and a picked city is put into the form, checked and the dialog
 * closed.
 */
class CitySearchListener(
    private val fragment: CreditCardAddressFormFragment,
    private val dialog: SearchDialog<*>
) : SearchDialog.Listener<City> {

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding =
        LayoutSearchCityItemBinding.inflate(layoutInflater, parent, attachToParent)

    override fun createAdapter(binding: ViewBinding): BindingViewHolder3<City> = CityItemViewHolder(binding)

    override fun onResume2() {
        // Found cities are shown in the dialog while its view lives.
        fragment.viewModel.citiesState.observe(dialog.viewLifecycleOwner) { ResultObserver2(dialog, 7)(it) }
    }

    override fun onQueryChanged(query: String) {
        fragment.viewModel.searchCityByPrefixFilter(query)
    }

    override fun onItemSelected(item: City) {
        fragment.selectedCity = item
        with(fragment.binding) {
            etCity.setText("${item.cityKindName} ${item.cityName}")
            etCity.setSelection(etCity.text!!.length)
            fragment.validateField(false, "etCity", tilCity)
        }
        fragment.parentFragmentManager.popBackStack()
    }

    override fun close() {
        fragment.parentFragmentManager.popBackStack()
    }
}
