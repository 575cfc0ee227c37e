/*
 * Holds a required title and rich-text body, both non-null strings.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.options

data class ReturnProductsNotVisibleSection(
    val rich_text: String,
    val title: String
)
