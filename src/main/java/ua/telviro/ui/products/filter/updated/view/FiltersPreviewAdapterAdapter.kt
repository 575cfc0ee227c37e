/*
 * Shows a list of filter previews in a RecyclerView, one row per filter-type string in
 * filterTypes. For each row the adapter looks up that filter's widget through FilterController,
 * picks one of three row layouts (size picker, price range or generic) and binds the row with the
 * controller, the widget, the type string and the shared progress callback. Both listeners must be
 * set through the add methods before any row is bound, because the lateinit fields throw when read
 * unset. Price rows report their focused field back into lastFocusedId, which is handed to price
 * rows on later binds.
 */
package ua.telviro.ui.products.filter.updated.view

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.interfaces.IShowBottomProgress
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.size.FilterSizePreviewLayoutUpdated

/**
 * mFilterController turns each type string into its widget; context is used only to obtain the
 * inflater.
 */
class FiltersPreviewAdapterAdapter(var mFilterController: FilterController, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var iClickFilterListener: View.OnClickListener
    lateinit var iShowBottomProgress: IShowBottomProgress
    var filterTypes = arrayListOf<String>()
    var minPrice = 0
    var maxPrice = 0
    /**
     * Filled by the listener that onCreateViewHolder installs on price rows, and passed to every
     * price row on bind, so the value survives rebinding.
     */
    var lastFocusedId = 0

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val scrollStates: MutableMap<Int, Parcelable> = LinkedHashMap()

    fun addIClickFilterListener(iClickFilterListener: View.OnClickListener) {
        this.iClickFilterListener = iClickFilterListener
    }

    fun addShowBottomProgress(iShowBottomProgress: IShowBottomProgress) {
        this.iShowBottomProgress = iShowBottomProgress
    }

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val SIZE = 0
        const val FILTER = 1
        const val PRICE = 2
    }

    class FilterPreviewLayoutUpdatedHolder(val previewFilterItemView: FilterPreviewLayoutUpdated) : RecyclerView.ViewHolder(previewFilterItemView)
    class FilterPricePreviewLayoutUpdatedHolder(val filterPricePreviewLayoutUpdated: FilterPricePreviewLayoutUpdated) : RecyclerView.ViewHolder(filterPricePreviewLayoutUpdated)
    class FilterSizePreviewLayoutUpdatedHolder(val previewSizeFilterItemView: FilterSizePreviewLayoutUpdated) : RecyclerView.ViewHolder(previewSizeFilterItemView)

    override fun getItemCount() = filterTypes.size

    override fun getItemViewType(position: Int): Int {
        val previousFilterWidget = mFilterController.getFilterWidgetByType(filterTypes[position])
        // A null widget, such as for an unknown type string, falls through to FILTER.
        return if (previousFilterWidget != null && previousFilterWidget.widget === ProductFilterWidget.FilterWidgetType.SIZE_PICKER)
            SIZE
        else if (previousFilterWidget != null && previousFilterWidget.widget === ProductFilterWidget.FilterWidgetType.PRICE_RANGE && previousFilterWidget.minPrice != 0
            && previousFilterWidget.maxPrice != 0)
            // PRICE needs both bounds nonzero: a price-range widget with minPrice 0 and maxPrice
            // 500 is shown with the generic FILTER layout.
            PRICE
        else
            FILTER

    }

    /**
     * Each branch tags the row with its type string, so the shared click listener can read from
     * the clicked view which filter it belongs to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterPreviewLayoutUpdatedHolder -> {
                holder.previewFilterItemView.tag = filterTypes[position]
                holder.previewFilterItemView.initFilterController(mFilterController)
                holder.previewFilterItemView.setFilterWidget(mFilterController.getFilterWidgetByType(filterTypes[position]), filterTypes[position])
                holder.previewFilterItemView.addShowBottomProgress(iShowBottomProgress)
            }
            is FilterSizePreviewLayoutUpdatedHolder -> {
                holder.previewSizeFilterItemView.tag = filterTypes[position]
                holder.previewSizeFilterItemView.initFilterController(mFilterController)
                holder.previewSizeFilterItemView.setFilterWidget(mFilterController.getFilterWidgetByType(filterTypes[position]), filterTypes[position])
                holder.previewSizeFilterItemView.addShowBottomProgress(iShowBottomProgress)
            }
            is FilterPricePreviewLayoutUpdatedHolder -> {
                holder.filterPricePreviewLayoutUpdated.tag = filterTypes[position]
                holder.filterPricePreviewLayoutUpdated.initFilterController(mFilterController)
                holder.filterPricePreviewLayoutUpdated.setFilterWidget(mFilterController.getFilterWidgetByType(filterTypes[position]),
                    filterTypes[position], lastFocusedId)
                holder.filterPricePreviewLayoutUpdated.addShowBottomProgress(iShowBottomProgress)
            }
        }
        // The same listener is attached to every row whatever its type.
        holder.itemView.setOnClickListener(iClickFilterListener)

    }

    /**
     * The else branch serves SIZE. Each cast requires the layout's root view to be that class, or
     * the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FILTER -> FilterPreviewLayoutUpdatedHolder(inflater.inflate(R.layout.product_new_filters_preview_layout_updated,
                parent, false) as FilterPreviewLayoutUpdated)
            PRICE -> {
                val inflate =
                    inflater.inflate(R.layout.product_new_filters_price_preview_layout_updated, parent, false) as FilterPricePreviewLayoutUpdated
                // The lambda writes into the adapter rather than the row, so a focus change in one
                // price row is seen by all later price binds.
                inflate.setLastFocusedIdListener { this.lastFocusedId = it }
                FilterPricePreviewLayoutUpdatedHolder(inflate)
            }
            else -> FilterSizePreviewLayoutUpdatedHolder(inflater.inflate(R.layout.product_new_filters_size_preview_layout_updated,
                parent, false) as FilterSizePreviewLayoutUpdated)
        }
    }

    /**
     * The caller's list itself becomes the adapter's data, so later edits to it are shown only
     * after another notify call; notifyDataSetChanged rebinds every row.
     */
    fun replaceWith(mFilterTypes: ArrayList<String>) {
        filterTypes = mFilterTypes
        notifyDataSetChanged()
    }
}
