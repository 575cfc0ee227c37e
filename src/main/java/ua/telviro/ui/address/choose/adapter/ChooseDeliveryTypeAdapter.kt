/*
 * Lists the available delivery options as one card per AvailableDelivery entry. Each row is
 * inflated from the holder layout and given its entry plus the shared IChooseDeliveryType
 * callback, which the card uses to report a chosen subtype or to ask for closing.
 */
package ua.telviro.ui.address.choose.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.address.AvailableDelivery

class ChooseDeliveryTypeAdapter(
    private val availableDeliveryList: List<AvailableDelivery>,
    private val iChooseDeliveryType: ChooseDeliveryTypeAdapter.Companion.IChooseDeliveryType
) : RecyclerView.Adapter<ChooseDeliveryTypeAdapter.ChooseDeliveryTypeHolder>() {

    override fun getItemCount() = availableDeliveryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseDeliveryTypeHolder {
        // The layout root must be a ChooseDeliveryTypeItem, or this cast throws
        // ClassCastException.
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.choose_delivery_type_holder, parent, false) as ChooseDeliveryTypeItem
        return ChooseDeliveryTypeHolder(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ChooseDeliveryTypeHolder, position: Int) {
        holder.chooseDeliveryTypeItem.bind(availableDeliveryList[position], iChooseDeliveryType)
    }

    class ChooseDeliveryTypeHolder(val chooseDeliveryTypeItem: ChooseDeliveryTypeItem) :
        RecyclerView.ViewHolder(
            chooseDeliveryTypeItem
        )

    companion object {
        /**
         * Implementers get onDeliveryTypeClick only for non-carrier subtypes, and close after
         * every card tap.
         */
        interface IChooseDeliveryType {
            fun close()
            fun onDeliveryTypeClick(dsType: String)
        }
    }
}
