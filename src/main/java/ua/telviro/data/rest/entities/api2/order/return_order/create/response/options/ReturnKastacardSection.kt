/*
 * Describes a titled rich-text section with a background color, where the icon and button fields
 * may be absent.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.options

data class ReturnKastacardSection(
    val title: String,
    val rich_text: String,
    val bg_color: String,
    val icon: Icon? = null,
    val open_kastacard_button_text: String? = null,
    val open_kastacard_button_icon: Icon? = null
)
