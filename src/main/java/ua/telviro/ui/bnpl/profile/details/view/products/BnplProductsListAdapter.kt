/*
 * Shows a fixed list of order products in a RecyclerView. Each row is inflated from
 * bnpl_product_view and bound with its product and position.
 */
package ua.telviro.ui.bnpl.profile.details.view.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplOrderProduct

class BnplProductsListAdapter(
    private val bnplOrderProducts: List<BnplOrderProduct>
) : RecyclerView.Adapter<BnplProductsListAdapter.BnplProductItemHolder>() {

    override fun getItemCount(): Int = bnplOrderProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplProductItemHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.bnpl_product_view, parent, false) as BnplProductView
        return BnplProductItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BnplProductItemHolder, position: Int) {
        // The adapter position becomes the position in the product's click Source.
        holder.bnplProductView.bind(bnplOrderProducts[position], position)
    }

    class BnplProductItemHolder(
        val bnplProductView: BnplProductView
    ) : RecyclerView.ViewHolder(bnplProductView)
}
