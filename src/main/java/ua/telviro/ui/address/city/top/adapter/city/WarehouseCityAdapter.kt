/*
 * Shows a list of available cities, formats each row according to the country given at
 * construction, and forwards taps to an OnCityClickListener. The list passed to the constructor
 * stays the adapter's backing store. replaceWith empties and refills that same object, so any
 * other holder of the reference sees the new contents.
 */
package ua.telviro.ui.address.city.top.adapter.city

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.facilities.EventBus

class WarehouseCityAdapter(
    private val availableCitiesList: ArrayList<AvailableCity>,
    private val country: String?
) : RecyclerView.Adapter<WarehouseCityAdapter.WarehouseCityHolder>() {

    /**
     * Must be set through onCityClick before any row is tapped, otherwise the click handler throws
     * on the uninitialized lateinit.
     */
    lateinit var onCityClickListener: OnCityClickListener

    override fun getItemCount(): Int = availableCitiesList.size

    fun onCityClick(onClickListener: OnCityClickListener) {
        onCityClickListener = onClickListener
    }

    companion object {
        /**
         * Wraps a chosen city as the payload of an EventBus.Event.
         */
        class AvailableCityClick(availableCity: AvailableCity) : EventBus.Event<AvailableCity>(
            availableCity
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarehouseCityHolder {
        return WarehouseCityHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.warehouse_city, parent, false) as WarehouseCityItem
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(availableCities: ArrayList<AvailableCity>) {
        // Clears the list and then copies the new items into it, so the object keeps its identity
        // and only its contents change.
        availableCitiesList.clear()
        availableCitiesList.addAll(availableCities)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WarehouseCityHolder, position: Int) {
        holder.warehouseCityItem.bind(availableCitiesList[position], country)

        holder.warehouseCityItem.setOnClickListener {
            onCityClickListener.onClick(position, availableCitiesList[position])
        }
    }

    class WarehouseCityHolder(val warehouseCityItem: WarehouseCityItem) :
        RecyclerView.ViewHolder(warehouseCityItem)

    /**
     * Both adapters in this group use this callback. It receives the row position from the last
     * bind and the city at that position.
     */
    interface OnCityClickListener {
        fun onClick(position: Int, availableCity: AvailableCity)
    }
}
