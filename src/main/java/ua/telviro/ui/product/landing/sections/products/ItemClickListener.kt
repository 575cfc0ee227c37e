/*
 * Callback for a tapped product, passing its item view and list position.
 */
package ua.telviro.ui.product.landing.sections.products

import android.view.View

import ua.telviro.data.rest.entities.api2.ProductInfo

interface ItemClickListener {
    fun onClick(view: View, product: ProductInfo, position: Int)
}
