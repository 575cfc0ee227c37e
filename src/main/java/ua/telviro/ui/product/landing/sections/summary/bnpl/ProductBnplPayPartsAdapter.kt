/*
 * Keeps its own list of BnplSplit parts for a RecyclerView and binds each into a
 * ProductBnplPayPartView along with its position. The adapter starts empty until replaceWith
 * supplies a list.
 */
package ua.telviro.ui.product.landing.sections.summary.bnpl

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.summary.BnplSplit

class ProductBnplPayPartsAdapter : RecyclerView.Adapter<ProductBnplPayPartsAdapter.BnplPayPartHolder>() {

    private val productBnplSplitList = arrayListOf<BnplSplit>()

    class BnplPayPartHolder(val productBnplPayPartView: ProductBnplPayPartView) : RecyclerView.ViewHolder(productBnplPayPartView)

    override fun getItemCount(): Int = productBnplSplitList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BnplPayPartHolder {
        val productBnplPayPartView = LayoutInflater.from(parent.context).inflate(
            R.layout.product_landing_holder_bnpl_part,
            parent,
            false
        ) as ProductBnplPayPartView

        return BnplPayPartHolder(productBnplPayPartView = productBnplPayPartView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(productBnplSplitList: List<BnplSplit>) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // show only after the next replaceWith.
        this.productBnplSplitList.apply {
            clear()
            addAll(productBnplSplitList)
        }
        // Every row is rebound, which also moves the first-part highlight correctly.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BnplPayPartHolder, position: Int) {
        holder.productBnplPayPartView.apply {
            // The position lets the view highlight only the part at index 0.
            bind(productBnplSplitList[position], position)
        }
    }
}
