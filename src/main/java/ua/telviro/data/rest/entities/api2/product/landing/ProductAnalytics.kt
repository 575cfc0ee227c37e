/*
 * Holds analytics values for one product; brand, category, price, name, status and campaign are
 * nullable, while ids, stock and the disabled flag must always be present.
 */
package ua.telviro.data.rest.entities.api2.product.landing

data class ProductAnalytics(val brand: String?, val campaign_id: Int?,
                            val category: String?, val color_group: String?,
                            val color_id: Int, val id: Int,
                            val is_disabled: Boolean, val pp_id: Int,
                            val price: Float?, val status: String?,
                            val total_stock: Int,
                            val name: String?)
