/*
 * Holds a supplier's profile fields, where nullable ones may be absent, and avatar and
 * rich_delivery_desc accept any value type.
 */
package ua.telviro.data.rest.entities.api2.supplier

data class Supplier(
    val avatar: Any,
    val contacts: List<Contact>?,
    val description: String,
    val logo: String,
    val name: String,
    val rating: Rating?,
    val rich_delivery_desc: Any,
    val rich_description: String?,
    val schedule: Schedule?,
    val slug: String,
    val chat_button: ChatButton?,
    val subscription_count: Int
)
