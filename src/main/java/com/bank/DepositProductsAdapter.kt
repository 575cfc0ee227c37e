/*
 * Shows deposit products in a RecyclerView: each row is inflated from DepositProductBinding,
 * filled with the logo, name and description of the item at its position, and reports taps through
 * the given callback. Card corner radii come from the optional Design and are scaled by the
 * screen's resources; when Design or its radius is null, the layout's own radius stays.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design

class DepositProductsAdapter(
    val onClickSelectDepositProduct: DispatchingCallback,
    private val design: Design?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Plain property with no change notification; after assigning a new list, the caller has to
     * notify the adapter for RecyclerView to redraw.
     */
    var items: List<DepositsProductsDomain> = emptyList()

    override fun getItemCount(): Int =
        items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        DepositProductViewHolder(
            DepositProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only DepositProductViewHolder.
        val h = holder as DepositProductViewHolder
        val item = items[position]
        with(h.binding) {
            ImageLoader.load(ivDepositMarketingLogo, item.marketingLink)

            tvMarketingName.text = item.marketingName
            tvMarketingDescription.text = item.marketingDescription

            // The listener is set again on every bind and captures this position's item, so a
            // recycled row reports the item it now shows.
            root.setOnClickListener {
                onClickSelectDepositProduct.invoke(item)
            }

            // The radius goes through toInt before density scaling, and the same value is given to
            // both the inner and the outer card.
            design?.cardInfoBlockCornerRadius?.let { cornerRadius ->
                holder.itemView.context.resources.scaleByDensity(cornerRadius.toInt()).also {
                    cardInfoBlock.radius = it
                    cardInfoBlockOuter.radius = it
                }
            }
        }
    }

    /**
     * Only carries the binding so onBindViewHolder can reach the row's views without lookups.
     */
    inner class DepositProductViewHolder(val binding: DepositProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}
