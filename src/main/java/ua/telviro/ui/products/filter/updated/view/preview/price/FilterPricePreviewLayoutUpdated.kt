package ua.telviro.ui.products.filter.updated.view.preview.price

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.google.android.material.slider.RangeSlider
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.IdNameFilter
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated
import ua.telviro.ui.view.MKEditText

/**
 * Price row of the updated filters screen: a range slider between the widget's minPrice and
 * maxPrice and two fields for the bounds. A picked range goes into the controller's selected
 * values as "price-min" / "price-max" entries whose name is the number, which is how the
 * controller builds the request and the analytics from them.
 */
class FilterPricePreviewLayoutUpdated : FilterPreviewLayoutUpdated {

    @JvmField
    var openAllTypeFilter: View? = null
    @JvmField
    var priceRangeSlider: RangeSlider? = null
    @JvmField
    var priceMinEditText: MKEditText? = null
    @JvmField
    var priceMaxEditText: MKEditText? = null

    private var minBound = 0
    private var maxBound = 0
    private var selectedMin = 0
    private var selectedMax = 0

    // True while the views are filled from code, so the listeners do not write the values back.
    private var isUpdatingViews = false

    private val priceMinTextWatcher = PriceMinTextWatcher(this)
    private val priceMaxTextWatcher = `FilterPricePreviewLayoutUpdated$priceMaxTextWatcher$1`(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        openAllTypeFilter = findViewById(R.id.open_all_type_filter)
        priceRangeSlider = findViewById(R.id.price_range_slider)
        priceMinEditText = findViewById(R.id.price_from_edit_text)
        priceMaxEditText = findViewById(R.id.price_to_edit_text)

        priceMinEditText?.addTextChangedListener(priceMinTextWatcher)
        priceMaxEditText?.addTextChangedListener(priceMaxTextWatcher)
        val focusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                lastFocusedIdListener?.onLastFocusedId(view.id)
                EventBus.postToUi(HackButtonImeFilter((view as MKEditText).imeOptions))
            }
        }
        priceMinEditText?.onFocusChangeListener = focusListener
        priceMaxEditText?.onFocusChangeListener = focusListener

        priceRangeSlider?.addOnChangeListener { slider, _, fromUser ->
            if (!fromUser || isUpdatingViews) return@addOnChangeListener
            val values = slider.values
            if (values.size < 2) return@addOnChangeListener
            applyPrice(values[0].toInt(), values[1].toInt(), updateSlider = false)
            savePrice()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    fun setLastFocusedIdListener(listener: ILastFocusedIdListener) {
        lastFocusedIdListener = listener
    }

    /**
     * Shows the widget's range and the range picked so far; lastFocusedId (0 for none) is the
     * price field that had the focus before the row was rebound.
     */
    fun setFilterWidget(filterWidget: ProductFilterWidget?, type: String, lastFocusedId: Int) {
        this.filterType = type
        this.filterWidget = filterWidget
        updateFilterName()
        minBound = filterWidget?.minPrice ?: 0
        maxBound = filterWidget?.maxPrice ?: 0
        priceRangeSlider?.let { slider ->
            if (maxBound > minBound) {
                isUpdatingViews = true
                slider.valueFrom = minBound.toFloat()
                slider.valueTo = maxBound.toFloat()
                isUpdatingViews = false
                slider.isEnabled = true
            } else {
                slider.isEnabled = false
            }
        }
        val controller = filterController
        val min = controller?.minSelectedPrice?.toIntOrNull() ?: minBound
        val max = controller?.maxSelectedPrice?.toIntOrNull() ?: maxBound
        applyPrice(min, max, updateSlider = true)
        setSelectedCount(if (isPriceSelected()) 1 else 0)
        if (lastFocusedId != 0 && lastFocusedId != View.NO_ID) {
            findViewById<View>(lastFocusedId)?.requestFocus()
        }
    }

    @Subscribe
    fun onClearPriceFilter(event: ClearPriceFilter) {
        removePriceValues()
        applyPrice(minBound, maxBound, updateSlider = true)
        setSelectedCount(0)
    }

    @Subscribe
    fun onClosePriceFilter(event: ClosePriceFilter) {
        priceMinEditText?.clearFocus()
        priceMaxEditText?.clearFocus()
    }

    internal fun isUpdatingPrice(): Boolean = isUpdatingViews

    internal fun setSelectedMaxPrice(max: Int) {
        applyPrice(selectedMin, max, updateSlider = true)
        savePrice()
    }

    private fun isPriceSelected(): Boolean {
        val values = filterController?.getAllSelectedFilterValuesUpdated() ?: return false
        return values.any { it.value == PRICE_MIN || it.value == PRICE_MAX }
    }

    /** Puts the range into the fields (and the slider), clamped to the widget's bounds. */
    private fun applyPrice(min: Int, max: Int, updateSlider: Boolean) {
        selectedMin = min
        selectedMax = max
        isUpdatingViews = true
        priceMinEditText?.let { if (it.text?.toString() != min.toString()) it.setText(min.toString()) }
        priceMaxEditText?.let { if (it.text?.toString() != max.toString()) it.setText(max.toString()) }
        if (updateSlider && maxBound > minBound) {
            val from = min.coerceIn(minBound, maxBound).toFloat()
            val to = max.coerceIn(minBound, maxBound).toFloat()
            priceRangeSlider?.values = listOf(minOf(from, to), maxOf(from, to))
        }
        isUpdatingViews = false
    }

    private fun removePriceValues() {
        val values = filterController?.getAllSelectedFilterValuesUpdated() ?: return
        values.removeAll { it.value == PRICE_MIN || it.value == PRICE_MAX }
    }

    /**
     * Replaces the price entries in the controller's selection. The full range means no price
     * filter, so no entries are kept for it.
     */
    private fun savePrice() {
        val controller = filterController ?: return
        removePriceValues()
        if (selectedMin != minBound || selectedMax != maxBound) {
            val values = controller.getAllSelectedFilterValuesUpdated()
            values.add(priceValue(selectedMin.toString(), PRICE_MIN))
            values.add(priceValue(selectedMax.toString(), PRICE_MAX))
        }
        setSelectedCount(if (isPriceSelected()) 1 else 0)
        showBottomProgress?.show()
        controller.notifyWorld(false)
    }

    private fun priceValue(price: String, value: String): FilterValue =
        IdNameFilter.FilterValueImpl(price, price, value, 0, filterType).apply { isSelected = true }

    /** Tells which price field had the focus last (its view id). */
    fun interface ILastFocusedIdListener {
        fun onLastFocusedId(id: Int)
    }

    /** Clears the price range (the "clear all" of the filters screen). */
    class ClearPriceFilter

    /** The filters screen is closing; the price fields give up the focus. */
    class ClosePriceFilter

    /** The IME options of the focused price field, for the screen's hidden helper field. */
    class HackButtonImeFilter(imeOptions: Int) : EventBus.Event<Int>(imeOptions)

    /** Watches the lower bound field; the change is applied after the current input event. */
    class PriceMinTextWatcher(private val view: FilterPricePreviewLayoutUpdated) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (view.isUpdatingViews) return
            view.post { afterPriceMinChanged(view, s) }
        }

        companion object {
            @JvmStatic
            fun afterPriceMinChanged(view: FilterPricePreviewLayoutUpdated, editable: Editable) {
                val min = editable.toString().toIntOrNull() ?: return
                view.applyPrice(min, view.selectedMax, updateSlider = true)
                view.savePrice()
            }
        }
    }

    companion object {
        const val PRICE_MIN = "price-min"
        const val PRICE_MAX = "price-max"
    }
}

/**
 * Watches the upper bound field of a FilterPricePreviewLayoutUpdated; the change is applied after
 * the current input event.
 */
class `FilterPricePreviewLayoutUpdated$priceMaxTextWatcher$1`(private val view: FilterPricePreviewLayoutUpdated) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (view.isUpdatingPrice()) return
        view.post { applyMaxPrice(view, s) }
    }

    companion object {
        @JvmStatic
        fun applyMaxPrice(view: FilterPricePreviewLayoutUpdated, editable: Editable?) {
            val max = editable?.toString()?.toIntOrNull() ?: return
            view.setSelectedMaxPrice(max)
        }
    }
}
