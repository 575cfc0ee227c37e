/*
 * Adds an eventKey to a BaseAnalyticObject and passes the remaining arguments to the base
 * constructor unchanged; being @Transient, the key is left out of the JSON.
 */
package ua.telviro.data.analytics.models

class DeDuplicatedEventAnalyticObject constructor(
	@Transient
	var eventKey: String? = null,
	event: String? = null,
	method: String? = null,
	product_list: String? = null,
	product_list_filters: String? = null,
	product_list_id: String? = null,
	product_place: String? = null,
	products: List<Product>? = null,
	breadcrumbs: List<String>? = null
) : BaseAnalyticObject(
	event = event,
	method = method,
	product_list = product_list,
	product_list_filters = product_list_filters,
	product_list_id = product_list_id,
	product_place = product_place,
	products = products,
	breadcrumbs = breadcrumbs
)
