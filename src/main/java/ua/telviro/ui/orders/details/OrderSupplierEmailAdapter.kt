/*
 * Shows supplier email addresses as rows in a RecyclerView, and tapping a row opens a mail app.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its views once.
 * onBindViewHolder then sets the text, the click handler and the separator state for one position.
 * The list is fixed at construction, and its size drives getItemCount.
 */
package ua.telviro.ui.orders.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.view.MKTextView

class OrderSupplierEmailAdapter(private val emailsList: List<String>) :
    RecyclerView.Adapter<OrderSupplierEmailAdapter.ViewHolder>() {


    override fun getItemCount(): Int = emailsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_order_supplier_email, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val emailItem = holder.textEmail
        emailItem.text = emailsList[position]
        emailItem.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps and passes the
            // address as the recipient; the null third part means the URI has no fragment.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts(
                    "mailto",emailsList[position], null)
            )
            try {
                ContextCompat.startActivity(it.context, emailIntent, null)
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles mailto; nothing to open.
            }
        }
        // The first row hides its separator line; later rows show it again, since a holder may
        // be recycled.
        if (position == 0) {
            holder.orderContactSeparateLine.visibility = View.GONE
        } else {
            holder.orderContactSeparateLine.visibility = View.VISIBLE
        }
    }

    /**
     * Resolves the row's views once per inflated layout, so each bind only updates their state.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textEmail: MKTextView = view.findViewById(R.id.text_email)
        val orderContactSeparateLine: View = view.findViewById<View>(R.id.order_contact_separate_line)
    }

}
