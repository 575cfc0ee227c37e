/*
 * Pairs a required title with rich text, in the same shape as ReturnProductsNotVisibleSection but
 * as a separate type.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.options

data class ReturnSection(
    val rich_text: String,
    val title: String
)
