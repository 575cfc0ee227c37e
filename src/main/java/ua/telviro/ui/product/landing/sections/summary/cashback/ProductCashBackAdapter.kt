/*
 * Shows a fixed list of Advantage items, one ProductCashbackView per row. The root of
 * product_landing_holder_cachback is cast to ProductCashbackView, so that layout's root must be
 * that class or creating a holder throws ClassCastException.
 */
package ua.telviro.ui.product.landing.sections.summary.cashback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.summary.Advantage

class ProductCashBackAdapter(private val cashbackAdvantageList: List<Advantage>) :
    RecyclerView.Adapter<ProductCashBackAdapter.ProductCashBackHolder>() {

    override fun getItemCount(): Int = cashbackAdvantageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCashBackHolder =
        ProductCashBackHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_landing_holder_cachback, parent, false) as ProductCashbackView
        )

    /**
     * Binding is delegated to the view, which sets or clears every field it uses, so a recycled
     * row keeps nothing from its previous advantage.
     */
    override fun onBindViewHolder(holder: ProductCashBackHolder, position: Int) =
        holder.productCashbackView.bind(cashbackAdvantageList[position])

    class ProductCashBackHolder(val productCashbackView: ProductCashbackView) :
        RecyclerView.ViewHolder(productCashbackView)

}
