/*
 * RecyclerView adapter that maps a fixed list of ServiceLabel entries onto ServiceItem rows.
 * onCreateViewHolder inflates an empty row, and onBindViewHolder hands it the label at its
 * position.
 */
package ua.telviro.ui.warehouse.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel

class ServicesAdapter(private val servicesList: List<ServiceLabel>) : RecyclerView.Adapter<ServicesAdapter.ServiceHolder>() {

    override fun getItemCount(): Int {
        return servicesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder {
        // The cast throws ClassCastException unless the layout's root view is ServiceItem. Passing
        // false for attachToRoot leaves adding the row to the RecyclerView.
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.warehouse_service_holder, parent, false) as ServiceItem
        return ServiceHolder(item)
    }

    override fun onBindViewHolder(holder: ServiceHolder, position: Int) {
        holder.serviceItem.bind(servicesList[position])
    }

    class ServiceHolder(val serviceItem: ServiceItem) : RecyclerView.ViewHolder(serviceItem)
}
