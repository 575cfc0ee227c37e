/*
 * Connects a city search dialog to an address form fragment, with the fragment's address view
 * model as the shared state. The dialog's list is filled from that view model's cities, and typed
 * search text is written back into the same view model's query. Once a city is chosen, it is
 * stored on the fragment and shown in the city field, and the dialog is closed by popping the
 * parent back stack. CityViewHolder binds each row of the list.
 */
package com.bank

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.address.City
import com.rebbix.telviro.R

class CityPickerCallbacks(
    @JvmField val fragment: OpenCreditCardAddressFormFragment,
    @JvmField val cityPicker: SearchDialog<City>,
) : SearchDialog.Callbacks<City> {

    /**
     * The observation is tied to the dialog's view lifecycle, so it stops when that view is
     * destroyed. It must run after the dialog's view exists, because viewLifecycleOwner throws
     * before that.
     */
    override fun observeItems() {
        val cities = fragment.getAddressViewModel().cities
        val fragment2: Fragment = cityPicker
        val viewLifecycleOwner: LifecycleOwner = fragment2.viewLifecycleOwner
        val multiCallbackHandler = MultiCallbackHandler(fragment2, 19)
        cities.observe(viewLifecycleOwner, OpenCreditCardAddressFormFragment.ObserverAdapter(multiCallbackHandler))
    }

    override fun onItemSelected(selectedItem: City) {
        fragment.city = selectedItem
        val textView: TextView = fragment.getBinding().cityView
        // Builds two lines: the city kind and name, then a newline and a grey part. For example,
        // district A and region B give "A, B", a region alone gives just its text, and neither
        // leaves the second line empty.
        val spannableStringBuilder2 = SpannableStringBuilder()
        spannableStringBuilder2.append(selectedItem.cityKindName)
        spannableStringBuilder2.append(" ")
        spannableStringBuilder2.append(selectedItem.cityName)
        spannableStringBuilder2.append("\n")
        val spannableStringBuilder3 = SpannableStringBuilder()
        if (selectedItem.districtName != null) {
            spannableStringBuilder3.append(selectedItem.districtNameText)
        }
        if (selectedItem.oblName != null) {
            if (selectedItem.districtName != null) {
                spannableStringBuilder3.append(", ")
            }
            spannableStringBuilder3.append(selectedItem.oblNameText)
        }
        // The grey color covers the whole second part; when that part is empty the span spans zero
        // characters.
        spannableStringBuilder3.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.grey_text_color_description)), 0, spannableStringBuilder3.length, 33)
        spannableStringBuilder2.append(spannableStringBuilder3)
        textView.setText(spannableStringBuilder2)
        // Selecting a city also closes the picker, in the same way close does.
        fragment.getParentFragmentManager().popBackStack()
    }

    override fun onSearchQuery(query: String?) {
        fragment.getAddressViewModel().searchQuery.updateState(null, query)
    }

    override fun close() {
        fragment.getParentFragmentManager().popBackStack()
    }

    override fun createBinding(li: LayoutInflater, vg: ViewGroup, z: Boolean): ViewBinding {
        return LayoutSearchCityItemBinding.inflate(li, vg, z)
    }

    override fun createViewHolder(binding: ViewBinding): BindingViewHolder3<City> {
        return CityViewHolder(binding, fragment)
    }

    class CityViewHolder(
        @JvmField val itemBinding: ViewBinding,
        @JvmField val fragment: OpenCreditCardAddressFormFragment,
    ) : BindingViewHolder3<City>(itemBinding) {

        /**
         * The row title is "city, district" when a district exists, otherwise just the city name;
         * the region text always goes to the second view.
         */
        override fun bindItem(item: City) {
            val cityBinding = itemBinding as LayoutSearchCityItemBinding
            val sb = StringBuilder()
            sb.append(item.cityName)
            if (item.districtName != null) {
                sb.append(", ")
                sb.append(item.districtNameText)
            }
            val title = sb.toString()
            cityBinding.nameView.setText(title)
            cityBinding.regionView.setText(item.oblNameText)
        }
    }
}
