/*
 * Lists the delivery types a user can toggle on or off, and keeps the chosen values in
 * checkedTypes. A tap on a row flips that value, rebinds every row, and passes the list to
 * PostOfficesViewModel. replaceWith swaps the items but keeps the current selections.
 */
package ua.telviro.ui.address.offices.type

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveryItem
import ua.telviro.ui.address.offices.PostOfficesViewModel

class PostOfficeTypeAdapter(
    private val availableDeliveries: ArrayList<AvailableDeliveryItem>,
    private val viewModel: PostOfficesViewModel
) : RecyclerView.Adapter<PostOfficeTypeAdapter.PostOfficeTypeHolder>() {

    /**
     * Holds the value strings of the selected items, not positions, so selections survive
     * replaceWith when the same values come back.
     */
    var checkedTypes = ArrayList<String>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return availableDeliveries.size
    }

    /**
     * Ids come from the value's hash, so two items with equal values, or values whose hashes
     * collide, get the same id.
     */
    override fun getItemId(position: Int): Long {
        return availableDeliveries[position].value.hashCode().toLong()
    }

    class PostOfficeTypeHolder : RecyclerView.ViewHolder {
        val postOfficeTypeItem: PostOfficeTypeItem

        constructor(postOfficeTypeItem: PostOfficeTypeItem) : super(postOfficeTypeItem) {
            this.postOfficeTypeItem = postOfficeTypeItem
        }
    }

    /**
     * The layout's root must be a PostOfficeTypeItem, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOfficeTypeHolder {
        return PostOfficeTypeHolder(
            ViewInflater.inflate(
                parent, "parent", R.layout.post_office_type_holder, parent, false
            ) as PostOfficeTypeItem
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(availableDeliveriesList: ArrayList<AvailableDeliveryItem>) {
        // This changes the list given to the constructor in place, so any other holder of that
        // list sees the new items too.
        availableDeliveries.clear()
        availableDeliveries.addAll(availableDeliveriesList)
        notifyDataSetChanged()
    }

    /**
     * This toggles the same way a tap does, but it neither refreshes rows nor informs the view
     * model.
     */
    fun updateCheckedTypes(dsSubtype: String) {
        if (checkedTypes.contains(dsSubtype)) checkedTypes.remove(dsSubtype)
        else checkedTypes.add(dsSubtype)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PostOfficeTypeHolder, position: Int) {
        // The value is captured here so the click listener below toggles this row's value even
        // though the listener is set again on each bind.
        val dsSubtype = availableDeliveries[position].value
        holder.postOfficeTypeItem.bind(
            availableDeliveries[position],
            checkedTypes.contains(dsSubtype)
        )

        holder.postOfficeTypeItem.setOnClickListener {
            if (checkedTypes.contains(dsSubtype)) checkedTypes.remove(dsSubtype)
            else checkedTypes.add(dsSubtype)
            // A full refresh rebinds every row with the new checked state. The view model then
            // gets the adapter's own list object, not a copy.
            notifyDataSetChanged()
            viewModel.setCheckedTypes(checkedTypes)
        }
    }
}
