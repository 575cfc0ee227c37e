/*
 * Lists the filter values chosen so far. Each value is drawn with a color swatch view when its
 * widget is "color" and with a plain selected-filter view otherwise. Once a listener is set
 * through addRemoveFilterListener, a tap on any row passes that row's value to it. replaceWith
 * swaps the whole list and redraws every row.
 */
package ua.telviro.ui.products.filter.updated.view.preview.all

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterColorView
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterView

class AllSelectedFiltersAdapter(private var filterValueList: List<FilterValue>, private var filterController: FilterController) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var iRemoveFilterListener: IRemoveFilterListener

    override fun getItemCount(): Int {
        return filterValueList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact widget string "color" picks the swatch type; a null or any other widget
        // gets TYPE_ITEM.
        return if (filterValueList[position].widget != null && filterValueList[position].widget == "color") TYPE_COLOR else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The plain view also gets the filter controller, while the color view binds from the
        // value alone.
        if (holder is SelectedFiltersHolder) {
            holder.selectedFilterView.bind(filterValueList[position], filterController)
        } else if (holder is SelectedFiltersColorHolder) {
            holder.selectedFilterColorView.bind(filterValueList[position])
        }
        // The lambda keeps the position from bind time but reads filterValueList when tapped, so
        // it removes whatever value sits at that index in the list held at that moment.
        holder.itemView.setOnClickListener {
            // Taps before a listener is registered do nothing, instead of failing on the unset
            // lateinit.
            if (::iRemoveFilterListener.isInitialized) {
                iRemoveFilterListener.removeFilter(
                    filterValueList[position]
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COLOR -> {
                val colorView: SelectedFilterColorView = inflater.inflate(
                    R.layout.all_selected_filter_color_view,
                    parent,
                    false
                ) as SelectedFilterColorView
                SelectedFiltersColorHolder(colorView)
            }

            TYPE_ITEM -> {
                val view: SelectedFilterView = inflater.inflate(
                    R.layout.all_selected_filter_view,
                    parent,
                    false
                ) as SelectedFilterView
                SelectedFiltersHolder(view)
            }

            else -> {
                val view: SelectedFilterView = inflater.inflate(
                    R.layout.all_selected_filter_view,
                    parent,
                    false
                ) as SelectedFilterView
                SelectedFiltersHolder(view)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(mFilterValueList: List<FilterValue>) {
        // The new values are copied into a fresh ArrayList, so later changes to the caller's list
        // do not reach the adapter until replaceWith runs again.
        filterValueList = if (filterValueList == null) ArrayList() else ArrayList(mFilterValueList)
        notifyDataSetChanged()
    }

    class SelectedFiltersHolder(val selectedFilterView: SelectedFilterView) :
        RecyclerView.ViewHolder(selectedFilterView)

    class SelectedFiltersColorHolder(val selectedFilterColorView: SelectedFilterColorView) :
        RecyclerView.ViewHolder(selectedFilterColorView)

    fun addRemoveFilterListener(iRemoveFilterListener: IRemoveFilterListener) {
        this.iRemoveFilterListener = iRemoveFilterListener
    }

    companion object {
        const val TYPE_COLOR = 0
        const val TYPE_ITEM = 1
    }
}
