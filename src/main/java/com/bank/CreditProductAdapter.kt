/*
 * RecyclerView adapter that shows credit products as rows with logo, title and description.
 * Tapping a row goes through a listener built from this adapter and that product. Assigning
 * products by itself does not notify the RecyclerView of the change.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.cashcredit.CreditProductDomain

class CreditProductAdapter(
    val onClickProduct: ResultHandlers
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products: List<CreditProductDomain> = emptyList()

    override fun getItemCount(): Int{ return products.size }

    inner class ProductViewHolder(val binding: DepositProductBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        (holder as CreditProductAdapter.ProductViewHolder).let { pHolder ->
            val product = products[position]
            pHolder.binding.ivDepositMarketingLogo.loadImage(product.image)
            pHolder.binding.title.text = product.title
            pHolder.binding.description.text = product.description
            // A new listener on each bind keeps a recycled row tied to its current product.
            pHolder.binding.root.setOnClickListener(ProductClickListener(this, product))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return ProductViewHolder(
            DepositProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
