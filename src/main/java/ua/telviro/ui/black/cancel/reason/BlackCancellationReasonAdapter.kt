/*
 * Shows the unsubscribe reasons as a list with one row per reason. A tapped row passes its reason
 * to the callback given to the constructor. Each row's view is built from the item layout binding.
 * The holder rebinds that view every time, setting the reason text and a click handler for that
 * reason.
 */
package ua.telviro.ui.black.cancel.reason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.black.UnsubscribeReason
import ua.telviro.databinding.BlackCancelReasonItemBinding

class BlackCancellationReasonAdapter(
    val items: List<UnsubscribeReason>,
    val onSelectListener: (value: UnsubscribeReason) -> Unit,
) : RecyclerView.Adapter<BlackCancellationReasonAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onSelectListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = BlackCancelReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(unsubscribeReason: UnsubscribeReason, onSelectListener: (value: UnsubscribeReason) -> Unit) {
            val binding = BlackCancelReasonItemBinding.bind(itemView)
            binding.cancelReasonItem.setText(unsubscribeReason.value)
            // A recycled row gets a new listener on each bind, so a click always reports the
            // reason most recently bound to that row.
            binding.cancelReasonItem.setOnClickListener {
                onSelectListener.invoke(unsubscribeReason)
            }
        }
    }
}
