/*
 * Shows the selected cashback categories in a RecyclerView, with one CategoryViewHolder per item
 * showing its logo and name. A cancelable item shows its cancel icon and gets a removal click
 * listener bound to the adapter and the item. Other items hide the icon.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds selected cashback categories; items must be assigned before the first layout or the
 * lateinit access throws.
 */
class SelectedCashbackAdapter(val listener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<CashbackItem>

    override fun getItemCount(): Int = items.size

    inner class CategoryViewHolder(val binding: LayoutCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
         */
        val holder = holder as CategoryViewHolder
        val item = items[position]
        with(holder.binding) pos@{
            ivLogo.load(item.logo)
            tvName.text = item.name

            val ivCancel = this@pos.ivCancel
            val isRemovable = item.isCancelable
            val root = this@pos.root
            // Both branches set a row listener, so a recycled row never keeps the removal listener
            // of a cancelable item bound to it earlier.
            if (isRemovable) {
                ivCancel.show()
                root.setOnClickListener(RemoveCategoryClickListener(this@SelectedCashbackAdapter, item))
            } else {
                ivCancel.hide()
                root.setOnClickListener(NoOpClickListener())
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            LayoutCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
