/*
 * Narrows BaseAnalyticObject to an event with product list fields; its no-argument constructor
 * fills the strings with empty text and leaves products null.
 */
package ua.telviro.data.analytics.models

@Suppress("Unused")
class AnalyticObject constructor(
	event: String?,
	product_list: String?,
	product_list_id: String?,
	product_list_filters: String?,
	products: List<Product>?
) : BaseAnalyticObject(
	event = event,
	product_list = product_list,
	product_list_filters = product_list_filters,
	product_list_id = product_list_id,
	products = products
) {

	constructor() : this("", "", "", "", null)

	companion object
}
