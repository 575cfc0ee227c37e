/*
 * Binds a list of RroListItem records to rows that each show a receipt label and number and a cash
 * register label and number. onCreateViewHolder inflates item_order_rro, and ViewHolder looks up
 * the row's views once. onBindViewHolder then fills them from the item at that position. Both
 * number fields go through bindRroNumber, which underlines a number that is present and makes the
 * field open the item's url in a web view.
 */
package ua.telviro.ui.orders.details.rro

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.RroListItem
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment

@StabilityInferred(parameters = 0)
class OrderRroAdapter(private val rroList: List<RroListItem>) : RecyclerView.Adapter<OrderRroAdapter.ViewHolder>() {

    /**
     * Holds the five views of one row so that each bind reuses them instead of searching the
     * layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val receiptTitle: MKTextView = view.findViewById(R.id.receipt_title)
        val receiptNumber: MKTextView = view.findViewById(R.id.receipt_number)
        val rroTitle: MKTextView = view.findViewById(R.id.rro_title)
        val rroNumber: MKTextView = view.findViewById(R.id.rro_number)
        val orderRroSeparateLine: View = view.findViewById(R.id.order_rro_separate_line)
    }

    override fun getItemCount(): Int = rroList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_rro, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.receiptTitle.apply {
            // The label is set only when it is non-empty; otherwise the view keeps whatever text
            // it already has.
            if (!rroList[position].receipt_label.isNullOrEmpty()) {
                text = rroList[position].receipt_label.orEmpty()
            }
        }

        holder.receiptNumber.bindRroNumber(rroList[position].receipt, rroList[position].url)

        holder.rroTitle.apply {
            if (!rroList[position].cash_register_label.isNullOrEmpty()) {
                text = rroList[position].cash_register_label.orEmpty()
            }
        }

        holder.rroNumber.bindRroNumber(rroList[position].cash_register, rroList[position].url)

        // Only the row at position 0 hides the separator line. Both branches set visibility
        // because a holder can be rebound to another position.
        if (position == 0) {
            holder.orderRroSeparateLine.visibility = View.GONE
        } else {
            holder.orderRroSeparateLine.visibility = View.VISIBLE
        }
    }

    private fun MKTextView.bindRroNumber(value: String?, url: String?) {
        if (!value.isNullOrEmpty()) {
            // The underline is added only when a number is shown. The OR keeps the paint flags
            // already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = value
        } else {
            // AND with the inverted flag clears only the underline bit, so a row reused after one
            // that showed a number loses its underline while the other flags stay.
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            text = ""
        }
        // Both number fields open the same url in a web view. With no url, the click listener is
        // cleared here.
        if (!url.isNullOrEmpty()) {
            setOnClickListener {
                WebViewFragment.show(context, url)
            }
        } else {
            setOnClickListener(null)
        }
    }
}
