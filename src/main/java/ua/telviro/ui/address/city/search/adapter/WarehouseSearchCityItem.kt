/*
 * Row view for one search suggestion that shows a city's text and subtext with matches of the
 * query drawn in the app's highlight colour. The binding is created in onFinishInflate, so bind
 * works only on an instance inflated from XML, and only after that inflation has finished.
 */
package ua.telviro.ui.address.city.search.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.databinding.WarehouseSearchCityBinding
import ua.telviro.utils.highlightKeywords

class WarehouseSearchCityItem :
    FrameLayout {

    private lateinit var binding: WarehouseSearchCityBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(availableCity: AvailableCity, mQuery: String){
        // The title and subtitle use the same colour resource and the same one-keyword list, which
        // holds only the current query.
        binding.warehouseCityTitle.text = highlightKeywords(ContextCompat.getColor(context, R.color.high_light_color), availableCity.text, listOf(mQuery))
        binding.warehouseCitySubtitle.text = highlightKeywords(ContextCompat.getColor(context, R.color.high_light_color), availableCity.subtext, listOf(mQuery))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WarehouseSearchCityBinding.bind(this)
    }

    companion object {
        const val HIGH_LIGHT_COLOR = "#2e2f3a"
    }
}
