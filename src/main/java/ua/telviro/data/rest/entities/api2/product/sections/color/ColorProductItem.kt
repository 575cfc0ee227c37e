/*
 * One product color option: image, label, link, availability and selection flags.
 */
package ua.telviro.data.rest.entities.api2.product.sections.color

data class ColorProductItem(
    val is_available: Boolean,
    val img: String,
    val label: String,
    val is_selected: Boolean,
    val url: String
)
