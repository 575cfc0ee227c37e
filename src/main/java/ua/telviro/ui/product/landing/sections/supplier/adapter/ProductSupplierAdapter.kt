/*
 * Shows a fixed list of SupplierItem entries, one ProductSupplierView per row. The root of
 * product_landing_holder_supplier is cast to ProductSupplierView, so that layout's root must be
 * that class or creating a holder throws ClassCastException.
 */
package ua.telviro.ui.product.landing.sections.supplier.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.supplier.SupplierItem

class ProductSupplierAdapter(private val supplierList: List<SupplierItem>) :
    RecyclerView.Adapter<ProductSupplierAdapter.ProductSupplierHolder>() {

    override fun getItemCount(): Int = supplierList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSupplierHolder =
        ProductSupplierHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_landing_holder_supplier, parent, false) as ProductSupplierView
        )

    /**
     * Delegates to bind, which resets visibility and the click listener each time, so recycled
     * rows start clean.
     */
    override fun onBindViewHolder(holder: ProductSupplierHolder, position: Int) =
        holder.productSupplierItem.bind(supplierList[position])

    class ProductSupplierHolder(val productSupplierItem: ProductSupplierView) :
        RecyclerView.ViewHolder(productSupplierItem) {
    }
}
