/*
 * One order line; its lineId identifies the line in quantity corrections.
 */
package ua.nortazo.hubapp.domain.model

data class OrderItem(
    val id: String,
    val lineId: Long,
    val name: String,
    val size: String?,
    val quantity: Int,
    val price: Double,
    val imageUrl: String?
)
