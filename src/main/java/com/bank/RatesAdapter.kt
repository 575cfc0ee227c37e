/*
 * Shows exchange-rate items in a RecyclerView. Each holder inflates one row binding, and binding
 * fills the logo, title, sale rate and buy rate from the item at that position.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.rates.Item

/**
 * rates is a public var, and the adapter calls no notify method itself, so a caller that reassigns
 * it must refresh the list.
 */
class RatesAdapter(var rates: List<Item> = emptyList()) :
    RecyclerView.Adapter<RatesAdapter.RateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val binding = LayoutRateItemNewDesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which reads this same
        // list.
        val item = rates[position]
        with(holder.binding) {
            ImageViewLoader.load(ivLogo, item.activeFlag, true, false, null, 54)
            tvCurrency.text = item.title
            // Sale and buy values both go through CurrencyFormatter and are converted to strings
            // before display.
            tvSale.text = CurrencyFormatter.format(item.sale).toString()
            tvBuy.text = CurrencyFormatter.format(item.buy).toString()
        }
    }

    override fun getItemCount() = rates.size

    inner class RateViewHolder(val binding: LayoutRateItemNewDesignBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
