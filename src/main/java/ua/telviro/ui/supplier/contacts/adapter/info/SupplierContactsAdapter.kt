/*
 * Feeds a fixed list of contacts into a RecyclerView. Each holder wraps a SupplierContactItemView
 * inflated from the row layout. Binding hands the contact at that position to the view, which
 * hides itself when the contact has no values.
 */
package ua.telviro.ui.supplier.contacts.adapter.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.supplier.Contact

class SupplierContactsAdapter(private val contacts: List<Contact>) :
    RecyclerView.Adapter<SupplierContactsAdapter.SupplierContactHolder>() {

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierContactHolder {
        // The cast needs the layout's root to be a SupplierContactItemView, or it throws
        // ClassCastException.
        val supplierContactItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.supplier_contact_info_item_view, parent, false) as SupplierContactItemView
        return SupplierContactHolder(supplierContactItemView)
    }

    override fun onBindViewHolder(holder: SupplierContactHolder, position: Int) {
        holder.supplierContactItemView.bind(contacts[position])
    }

    class SupplierContactHolder(val supplierContactItemView: SupplierContactItemView) : RecyclerView.ViewHolder(supplierContactItemView)
}
