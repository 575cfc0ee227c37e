/*
 * An integer range seek bar for the price filter, wired to FilterController in both directions.
 * After inflation it injects the controller and registers itself as its own listener, so every
 * range change is pushed to the controller through setPrice. updateView pulls the allowed range
 * and the current selection back from the controller. In edit mode both injection and listener
 * registration are skipped.
 */
package ua.telviro.ui.products.filter.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.HorizontalRangeSeekBar

@StabilityInferred(parameters = 0)
class PriceFilterView : HorizontalRangeSeekBar<Int>, HorizontalRangeSeekBar.OnRangeSeekBarChangeListener<Int>{
    @Inject
    lateinit var mFilterController : FilterController

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }

        // viewScope may return null, and then nothing is injected. The listener is registered only
        // after the injection attempt.
        ViewScope.viewScope(context)?.inject(this)

        setOnRangeSeekBarChangeListener(this)
    }

    override fun onRangeSeekBarValuesChanged(bar: HorizontalRangeSeekBar<*>, minValue: Int, maxValue: Int) {
        mFilterController.setPrice(minValue, maxValue)
    }

    fun updateView() {
        val priceRange : Pair<Int, Int>? = mFilterController.getProductPriceFilter()
        // Without a price range from the controller, the bar is left as it is.
        if (priceRange == null) {
            return
        }
        val min = priceRange.first
        val max = priceRange.second

        // Both ends of the pair must be non-null, since !! throws otherwise.
        setRangeValues(min!!, max!!)

        val minPrice = mFilterController.minPrice
        // A stored price of 0 or below means no bound was chosen, so that thumb goes to the
        // range's end. Example: with range 100..900, minPrice 0 and maxPrice 500, the thumbs end
        // up at 100 and 500.
        if (minPrice > 0) {
            setSelectedMinValue(minPrice)
        } else {
            val minValue = absoluteMinValue
            if (minValue != null) {
                setSelectedMinValue(minValue)
            }
        }

        val maxPrice = mFilterController.maxPrice
        if (maxPrice > 0) {
            setSelectedMaxValue(maxPrice)
        } else {
            val maxValue = absoluteMaxValue
            if (maxValue != null) {
                setSelectedMaxValue(maxValue)
            }
        }

    }
}
