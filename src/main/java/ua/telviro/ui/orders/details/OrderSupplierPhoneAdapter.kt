/*
 * Shows supplier phone numbers as rows in a RecyclerView, and tapping a row opens the dialer.
 * onCreateViewHolder inflates the row layout, and ViewHolder caches its views. onBindViewHolder
 * sets the number text and the tap handler, and shows the separator on every row except the first.
 * Row count follows the list passed in at construction.
 */
package ua.telviro.ui.orders.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.view.MKTextView

class OrderSupplierPhoneAdapter(private val phoneList: List<String>) :
    RecyclerView.Adapter<OrderSupplierPhoneAdapter.ViewHolder>() {


    override fun getItemCount(): Int = phoneList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_order_supplier_phone, parent, false)
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val phoneItem = holder.textPhone
        phoneItem.text = phoneList[position]

        phoneItem.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The number is appended unchanged after the scheme, so "555 0100"
                // becomes "tel:555 0100".
                phoneItem.context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL
                    ).setData(Uri.parse("tel:" + phoneList[position]))
                )
            } catch (e: ActivityNotFoundException) {
                // No dialer on the device; nothing to open.
            }
        }

        // Only the first row hides its separator; other positions set it back to visible, since
        // a reused holder may have been hidden.
        if (position == 0) {
            holder.orderContactSeparateLine.visibility = View.GONE
        } else {
            holder.orderContactSeparateLine.visibility = View.VISIBLE
        }

    }

    /**
     * Caches the phone text view and separator for reuse across binds.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textPhone: MKTextView = view.findViewById(R.id.text_phone)
        val orderContactSeparateLine: View = view.findViewById<View>(R.id.order_contact_separate_line)
    }

}
