/*
 * Row view for one available city. It shows only the city text when CountryUtils.isUkraine accepts
 * the country, and otherwise joins the text and the subtext. The binding exists only after
 * onFinishInflate has run.
 */
package ua.telviro.ui.address.city.top.adapter.city

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.databinding.WarehouseCityBinding
import ua.telviro.ui.address.CountryUtils

class WarehouseCityItem :
    FrameLayout {

    private lateinit var binding: WarehouseCityBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    fun bind(availableCity: AvailableCity, country : String?) {
        // For example, text "A" with subtext "B" is shown as "A" when the check passes and as "A,
        // B" when it fails.
        binding.availableCityName.text = if (CountryUtils.isUkraine(country)) {
            availableCity.text
        } else {
            "${availableCity.text}, ${availableCity.subtext}"
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WarehouseCityBinding.bind(this)
    }


}
