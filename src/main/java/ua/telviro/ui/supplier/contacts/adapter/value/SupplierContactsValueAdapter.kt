/*
 * Lists the values of a single contact. Every row gets the same type string on bind and uses it to
 * pick its tap action. Holders wrap SupplierContactValueItemView rows inflated from their own
 * layout.
 */
package ua.telviro.ui.supplier.contacts.adapter.value

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class SupplierContactsValueAdapter(
    private val contacts: List<String>,
    private val type: String) :
    RecyclerView.Adapter<SupplierContactsValueAdapter.SupplierContactValueHolder>() {

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierContactValueHolder {
        val supplierContactValueItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.supplier_contact_value_item_view, parent, false) as SupplierContactValueItemView
        return SupplierContactValueHolder(supplierContactValueItemView)
    }

    override fun onBindViewHolder(holder: SupplierContactValueHolder, position: Int) {
        // Because one type is shared by all rows, one adapter instance serves values of only one
        // contact type.
        holder.supplierContactValueItemView.bind(contacts[position], type)
    }

    class SupplierContactValueHolder(
        val supplierContactValueItemView: SupplierContactValueItemView
    ) : RecyclerView.ViewHolder(supplierContactValueItemView)
}
