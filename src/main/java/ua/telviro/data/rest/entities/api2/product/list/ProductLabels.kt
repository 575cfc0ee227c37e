/*
 * Holds labels keyed by string, read from the product-labels JSON key; the map may be null.
 */
package ua.telviro.data.rest.entities.api2.product.list

import com.google.gson.annotations.SerializedName

data class ProductLabels(@SerializedName("product-labels") val productLabelsMap: HashMap<String, ProductLabel>?)
