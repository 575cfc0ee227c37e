/*
 * Feeds the selected filters into a RecyclerView, one row per FilterValue. The widget passed at
 * construction picks the row type for every row: COLOR_PICKER inflates SelectedFilterColorView and
 * all other types inflate SelectedFilterView. onBindViewHolder then calls the matching bind.
 * Tapping a row reports its value to the IRemoveFilterListener, if one was added. replaceWith
 * swaps in a copy of a new list and redraws all rows.
 */
package ua.telviro.ui.products.filter.updated.view.header

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener

class SelectedFiltersAdapter(
    private var filterValueList: ArrayList<FilterValue>,
    private var widget: ProductFilterWidget.FilterWidgetType,
    private var filterController: FilterController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays uninitialized until addRemoveFilterListener is called; the isInitialized check ignores
     * clicks until then.
     */
    lateinit var iRemoveFilterListener: IRemoveFilterListener

    fun addRemoveFilterListener(iRemoveFilterListener: IRemoveFilterListener) {
        this.iRemoveFilterListener = iRemoveFilterListener
    }

    override fun getItemCount(): Int {
        return filterValueList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectedFiltersHolder -> {
                val selectedFilterView = holder.selectedFilterView
                selectedFilterView.bind(filterValueList[position], filterController)
            }
            is SelectedFiltersColorHolder -> {
                val selectedFilterColorView = holder.selectedFilterColorView
                selectedFilterColorView.bind(filterValueList[position])
            }
        }

        // A new click listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener {
            if (::iRemoveFilterListener.isInitialized) {
                iRemoveFilterListener.removeFilter(filterValueList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is not used; the choice rests on widget alone, so one adapter never mixes the
        // two row kinds.
        return when (widget) {
            ProductFilterWidget.FilterWidgetType.COLOR_PICKER -> {
                SelectedFiltersColorHolder(
                    inflater.inflate(
                        R.layout.selected_filter_color_view,
                        parent,
                        false
                    ) as SelectedFilterColorView
                )
            }
            else -> {
                SelectedFiltersHolder(
                    inflater.inflate(
                        R.layout.selected_filter_view,
                        parent,
                        false
                    ) as SelectedFilterView
                )
            }
        }
    }

    class SelectedFiltersHolder(
        val selectedFilterView: SelectedFilterView
    ) : RecyclerView.ViewHolder(selectedFilterView)

    class SelectedFiltersColorHolder(
        val selectedFilterColorView: SelectedFilterColorView
    ) : RecyclerView.ViewHolder(selectedFilterColorView)

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(mFilterValueList: List<FilterValue>) {
        /**
         * Copies the list, so later changes to the caller's list do not reach the adapter until
         * replaceWith is called again.
         */
        this.filterValueList = ArrayList(mFilterValueList)
        notifyDataSetChanged()
    }
}
