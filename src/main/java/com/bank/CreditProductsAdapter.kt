package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.cashcredit.CreditProductDomain

/**
 * Rows of the credit products: logo, title and description; a tap reports the row's product.
 * Replacing items does not notify the adapter; the caller refreshes it.
 */
class CreditProductsAdapter(
    private val onClickProduct: (CreditProductDomain) -> Any?
) : RecyclerView.Adapter<CreditProductsAdapter.ProductViewHolder>() {

    var items: List<CreditProductDomain> = emptyList()

    class ProductViewHolder(val binding: DepositProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(DepositProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]
        holder.binding.ivDepositMarketingLogo.loadImage(product.image)
        holder.binding.title.text = product.title
        holder.binding.description.text = product.description
        holder.binding.root.setOnClickListener { onClickProduct(product) }
    }

    override fun getItemCount(): Int = items.size
}
