/*
 * Shows city suggestions for a search, with the current query highlighted in each row, and reports
 * taps through the shared WarehouseCityAdapter.OnCityClickListener. The caller sets the query with
 * setQuery, passes results to updateList and registers a listener with onCityClick before any row
 * can be tapped.
 */
package ua.telviro.ui.address.city.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter

class WarehouseSearchCityAdapter : RecyclerView.Adapter<WarehouseSearchCityAdapter.WarehouseSearchCityHolder>() {

    /**
     * Holds the caller's list object itself rather than a copy, so later changes the caller makes
     * to it appear when rows are next bound.
     */
    private var mSuggestList: ArrayList<AvailableCity> = arrayListOf()

    private var mQuery = ""

    /**
     * Must be assigned through onCityClick before the first tap, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onCityClickListener: WarehouseCityAdapter.OnCityClickListener

    override fun getItemCount(): Int = mSuggestList.size

    fun onCityClick(onCityClick: WarehouseCityAdapter.OnCityClickListener) {
        onCityClickListener = onCityClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarehouseSearchCityHolder {
        return WarehouseSearchCityHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.warehouse_search_city, parent, false) as WarehouseSearchCityItem
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(suggestList: ArrayList<AvailableCity>) {
        mSuggestList = suggestList
        notifyDataSetChanged()
    }

    /**
     * Does not redraw anything, so the new query reaches rows only when they are next bound. Call
     * it before updateList so that updateList's redraw uses the new query.
     */
    fun setQuery(query: String) {
        mQuery = query
    }

    override fun onBindViewHolder(holder: WarehouseSearchCityHolder, position: Int) {
        holder.warehouseSearchCityItem.bind(mSuggestList[position], mQuery)

        holder.warehouseSearchCityItem.setOnClickListener {
            onCityClickListener.onClick(position, mSuggestList[position])
        }
    }

    class WarehouseSearchCityHolder(val warehouseSearchCityItem: WarehouseSearchCityItem) : RecyclerView.ViewHolder(warehouseSearchCityItem)
}
