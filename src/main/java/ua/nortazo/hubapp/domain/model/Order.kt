/*
 * Immutable summary record of an order; Kotlin generates equality, copy and component functions
 * from its eleven properties.
 */
package ua.nortazo.hubapp.domain.model

data class Order(
    val id: String,
    val number: String,
    val amount: Double,
    val status: OrderStatus,
    val statusLabel: String,
    val thumbnailUrl: String?,
    val itemsCount: Int,
    val buyerName: String,
    val minutesTillPenalty: Int,
    val createdAt: String?,
    val timeLabel: String,
)
