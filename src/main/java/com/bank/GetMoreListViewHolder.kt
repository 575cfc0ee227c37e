/*
 * Builds the RecyclerView row for the more-products widget. The secondary constructor inflates the
 * layout, and the companion's bind looks up each required child by id to build the binding. A
 * missing child fails at once with a NullPointerException naming that id's resource. The item
 * field starts null and holds whatever adapter the caller assigns.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.rebbix.telviro.R

class GetMoreListViewHolder(
    val binding: MoreProductsWidgetBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passing false for attachToRoot lets RecyclerView attach the view itself, while the parent is
     * still used to resolve layout params.
     */
    constructor(parent: ViewGroup) : this(
        bind(LayoutInflater.from(parent.context).inflate(
            R.layout.layout_widget_get_more_list,
            parent,
            false))
    )

    var item: MoreProductsAdapter? = null

    companion object {
        private fun bind(view: View): MoreProductsWidgetBinding {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val rootView = view as ConstraintLayout
            val clTitleBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clTitleBlock)
            // The lookups are nested, so the error names the first id that is missing in the order
            // clTitleBlock, ivLogo, rvGetMoreProducts, tvHeader.
            if (clTitleBlock != null) {
                val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivLogo)
                if (ivLogo != null) {
                    val rvGetMoreProducts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvGetMoreProducts)
                    if (rvGetMoreProducts != null) {
                        val tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHeader)
                        if (tvHeader != null) {
                            // The root view is passed as both of the first two constructor
                            // arguments.
                            return MoreProductsWidgetBinding(rootView,
                                rootView,
                                clTitleBlock,
                                rvGetMoreProducts,
                                tvHeader)
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(
                                view.resources.getResourceName(R.id.tvHeader)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.rvGetMoreProducts)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.ivLogo)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clTitleBlock)))
            }
        }
    }
}
