/*
 * Feeds a RecyclerView with Related items, one text row each, and passes a tapped item to the
 * callback given at construction. updateData replaces the whole list and signals a full data
 * change, so every visible row is rebound from the new list.
 */
package ua.telviro.ui.landing.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Related

class SeoTagAdapter(
        private val onItemClick: (Related) -> Unit
) : RecyclerView.Adapter<SeoTagAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows zero rows until updateData is called.
     */
    private var items = emptyList<Related>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_seo_tag, parent, false))
    }

    fun updateData(newItems: List<Related>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textLabel: TextView = itemView.findViewById(R.id.text_label)

        fun bind(related: Related, onItemClick: (Related) -> Unit) {
            // A new listener is set on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            textLabel.text = related.labelUk
            itemView.setOnClickListener {
                onItemClick(related)
            }
        }
    }
}
