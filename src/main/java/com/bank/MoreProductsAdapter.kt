/*
 * Lists product entries, each with a loaded logo, a title and a description. A per-row click
 * listener is built from the adapter and that row's product. The row count and content come
 * straight from items at bind time.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.moreproducts.MoreProduct

class MoreProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both must be set before the adapter is attached, since getItemCount reads items and a
     * click reads onProductClick; an unset one throws on first access.
     */
    lateinit var items: List<MoreProduct>
    lateinit var onProductClick: (MoreProduct) -> Unit

    /**
     * There is only one view type. Rows are inflated unattached so RecyclerView can attach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutWidgetMoreProductsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns ProductViewHolder.
        val productHolder = holder as ProductViewHolder
        val product = items[position]

        with(productHolder.binding) {
            ImageLoader.loadImage(ivLogo, product.itemImage)

            // The short title and notes are preferred. The full ones are used only when the short
            // ones are null.
            tvTitle.text = product.shortTitle ?: product.itemTitle
            tvDescription.text = product.shortNotes ?: product.itemNotes

            // A new listener is built on every bind, so a recycled row's listener always refers to
            // its current product.
            root.setOnClickListener(MoreProductClickListener(this@MoreProductsAdapter, product))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProductViewHolder(
        val binding: LayoutWidgetMoreProductsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
