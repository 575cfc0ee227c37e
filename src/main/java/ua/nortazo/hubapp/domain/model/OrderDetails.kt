/*
 * Read-only record of an order's full details; visibleToUser can narrow its cancelReasons by
 * dropping the inactivity auto-cancel code.
 */
package ua.nortazo.hubapp.domain.model

/**
 * Callers may omit buyerDontCallMe (false), deliveryIconPngUrl and toPay (null), and cancelReasons
 * (empty list).
 */
data class OrderDetails(
    val id: String,
    val number: String,
    val status: OrderStatus,
    val statusLabel: String,
    val createdAt: String,
    val buyerName: String,
    val buyerPhone: String?,
    val buyerDontCallMe: Boolean = false,
    val deliveryAddress: String?,
    val deliveryMethod: String?,
    val deliveryIconPngUrl: String? = null,
    val deliveryTtn: String?,
    val deliveryCost: Double?,
    val bonusPayment: Double?,
    val totalAmount: Double,
    val paidSum: Double?,
    val toPay: Double? = null,
    val paymentMethod: String?,
    val isBlack: Boolean,
    val items: List<OrderItem>,
    val cancelReasons: List<CancelReason> = emptyList(),
)
