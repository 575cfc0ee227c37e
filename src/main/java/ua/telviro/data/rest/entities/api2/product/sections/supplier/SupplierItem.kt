/*
 * Holds five nullable strings, so a payload may omit any field.
 */
package ua.telviro.data.rest.entities.api2.product.sections.supplier

data class SupplierItem(
    val img: String?,
    val label: String?,
    val subtext: String?,
    val text: String?,
    val url: String?
)
