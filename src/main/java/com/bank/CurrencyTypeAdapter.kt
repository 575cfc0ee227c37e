/*
 * Shows currency choices in a RecyclerView: each row shows the item's source name, gets a gradient
 * background when the item is checked, and passes its position to itemClickListener when tapped.
 * Both items and itemClickListener must be assigned before the adapter is used, because
 * getItemCount and binding read them.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class CurrencyTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<CurrencyTypeItem>

    lateinit var itemClickListener: CallbackDispatcher14

    var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CurrencyViewHolder instances.
        val viewHolder = holder as CurrencyViewHolder

        val currencyItem = items[position]
        viewHolder.binding.tvCurrency.text = currencyItem.sourceName

        if (currencyItem.isChecked) {
            viewHolder.binding.clBackground.background =
                ContextCompat.getDrawable(
                    viewHolder.binding.root.context,
                    R.drawable.gradient_select_currency
                )
        } else {
            // Clearing the background matters because a recycled row may still carry the gradient
            // from an item that was checked.
            viewHolder.binding.clBackground.background = null
        }

        viewHolder.binding.root.setOnClickListener {
            // The listener gets the row's position at bind time.
            itemClickListener.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CurrencyViewHolder(
            CurrencyItemBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )
    }

    override fun getItemCount() = items.size

    inner class CurrencyViewHolder(val binding: CurrencyItemBinding) : RecyclerView.ViewHolder(binding.root)
}
