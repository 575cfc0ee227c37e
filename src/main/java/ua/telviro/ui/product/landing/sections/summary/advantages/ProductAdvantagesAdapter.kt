/*
 * Shows a fixed list of Advantage items in a RecyclerView, each row a ProductAdvantageView filled
 * by its own bind. The list is given once to the constructor and nothing here replaces it, so new
 * data needs a new adapter.
 */
package ua.telviro.ui.product.landing.sections.summary.advantages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.summary.Advantage

class ProductAdvantagesAdapter(private val advantagesList: List<Advantage>) :
    RecyclerView.Adapter<ProductAdvantagesAdapter.ProductAdvantageHolder>() {

    class ProductAdvantageHolder(val productAdvantageView: ProductAdvantageView) :
        RecyclerView.ViewHolder(productAdvantageView)

    override fun getItemCount(): Int = advantagesList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductAdvantageHolder {
        // The layout's root must be a ProductAdvantageView, or this cast throws
        // ClassCastException; attachToRoot is false because RecyclerView adds the view itself.
        val productBannerView = LayoutInflater.from(parent.context).inflate(
            R.layout.product_landing_holder_advantage,
            parent,
            false
        ) as ProductAdvantageView
        return ProductAdvantageHolder(productAdvantageView = productBannerView)
    }

    /**
     * Every bind runs the full ProductAdvantageView.bind, which resets earlier styling on reused
     * holders.
     */
    override fun onBindViewHolder(holder: ProductAdvantageHolder, position: Int) {
        holder.productAdvantageView.apply {
            bind(advantagesList[position])
        }
    }
}
