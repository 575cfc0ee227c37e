/*
 * Describes one ordered product; with no SerializedName, Gson matches each snake_case field to the
 * JSON key of the same name.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplOrderProduct(
    val product_color: String,
    val product_id: Int,
    val product_image: String?,
    val product_key: String,
    val product_name: String,
    val product_price: String,
    val product_quantity: Int,
    val product_size: String
)
