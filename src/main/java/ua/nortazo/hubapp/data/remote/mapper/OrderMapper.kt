/*
 * Converts network DTOs for orders, order details, items and user info into domain models,
 * substituting defaults where fields are missing. Status strings go through parseOrderStatus, and
 * the list and details mappers take cancel reasons from the first action whose status is
 * "Cancelled". The order mapper also turns createdAt into a local "dd.MM.yyyy HH:mm" label,
 * shifting offset-less times by HubServerDateTime.clientDateTimeCorrection. The functions read the
 * system zone, the locale and that correction, but keep no state of their own.
 */
package ua.nortazo.hubapp.data.remote.mapper

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.absoluteValue

import ua.nortazo.hubapp.data.remote.dto.OrderDetailsDto
import ua.nortazo.hubapp.data.remote.dto.OrderDto
import ua.nortazo.hubapp.data.remote.dto.OrderItemDto
import ua.nortazo.hubapp.data.remote.dto.OrderListResponse
import ua.nortazo.hubapp.data.remote.dto.UserInfoDto
import ua.nortazo.hubapp.datetime.HubServerDateTime
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.Order
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo

/**
 * Matching is exact and case-sensitive, so any other string, such as "created", yields UNKNOWN
 * instead of throwing.
 */
fun parseOrderStatus(s: String): OrderStatus = when (s) {
    "Created" -> OrderStatus.CREATED
    "Packed" -> OrderStatus.PACKED
    "AnnouncedForDelivery" -> OrderStatus.ANNOUNCED_FOR_DELIVERY
    "SentToDelivery" -> OrderStatus.SENT_TO_DELIVERY
    "Delivered" -> OrderStatus.DELIVERED
    "Cancelled" -> OrderStatus.CANCELLED
    "ReturnArrived" -> OrderStatus.RETURN_ARRIVED
    "ConfirmedBySupplier" -> OrderStatus.CONFIRMED_BY_SUPPLIER
    else -> OrderStatus.UNKNOWN
}

/**
 * Only the first "Cancelled" action is used, and cancelReasons is empty if there is none or its
 * reasons are null.
 */
fun OrderListResponse.toDomain() = OrdersPage(
    orders = items.map { it.toDomain() },
    nextCursor = nextCursor,
    hasMore = hasMore,
    cancelReasons = actions
        .firstOrNull { it.status == "Cancelled" }
        ?.reasons?.map { CancelReason(it.code, it.label) }
        .orEmpty()
)

/**
 * Both id and number take orderId, and timeLabel is "" when createdAt is null.
 */
fun OrderDto.toDomain() = Order(
    id = orderId,
    number = orderId,
    amount = totalAmount,
    status = parseOrderStatus(status),
    statusLabel = statusLabel,
    thumbnailUrl = thumbnailUrl,
    itemsCount = itemsCount,
    buyerName = buyerName,
    minutesTillPenalty = minutesTillPenalty,
    createdAt = createdAt,
    timeLabel = createdAt?.let { dateTimeStr ->
        try {
            val zone = ZoneId.systemDefault()
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.getDefault())
            when {
                // The '+' and '-' search starts at index 10, which skips the hyphens at positions
                // 4 and 7 of "yyyy-MM-dd", so only an offset after the time, such as "+02:00",
                // counts.
                dateTimeStr.endsWith("Z") || dateTimeStr.indexOf('+', 10).let { it >= 0 } || dateTimeStr.indexOf('-', 10).let { it >= 0 } -> {
                    // If OffsetDateTime cannot parse the string, Instant.parse is tried, and if
                    // that also throws, the outer catch applies.
                    val odt = try { OffsetDateTime.parse(dateTimeStr).atZoneSameInstant(zone) } catch (_: Exception) { java.time.Instant.parse(dateTimeStr).atZone(zone) }
                    formatter.format(odt)
                }
                // No offset given: treat as UTC server time and apply the client clock correction
                else -> {
                    val ndt = LocalDateTime.parse(dateTimeStr, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    // For example, "…T10:00:00" is read as 10:00 UTC, and a correction of 60000 ms
                    // moves it to 10:01 UTC before it is converted to the device zone.
                    val zdt = ndt.atZone(ZoneOffset.UTC).toInstant().toEpochMilli() + HubServerDateTime.clientDateTimeCorrection
                    formatter.format(java.time.Instant.ofEpochMilli(zdt).atZone(zone))
                }
            }
        } catch (_: Exception) {
            // On any parse failure the raw input becomes the label, so it is still shown.
            dateTimeStr
        }
    } ?: ""
)

/**
 * statusLabel falls back to the raw status, and trim drops the joining space when one name is
 * empty. deliveryCost prefers payment's value over delivery's, and a bonus within 1e-9 of zero
 * becomes null. Unlike the list response, actions may be null here.
 */
fun OrderDetailsDto.toDomain() = OrderDetails(
    id = orderId,
    number = orderId,
    status = parseOrderStatus(status),
    statusLabel = statusLabel ?: status,
    createdAt = createdAt,
    buyerName = buyer.run { "$firstName $lastName" }.trim(),
    buyerPhone = buyer.phone,
    buyerDontCallMe = dontCallMe == true,
    deliveryAddress = delivery?.address?.takeIf { it.isNotBlank() },
    deliveryMethod = delivery?.type,
    deliveryIconPngUrl = delivery?.icon?.png?.takeIf { it.isNotBlank() },
    deliveryTtn = delivery?.ttn,
    deliveryCost = payment?.deliveryCost ?: delivery?.cost,
    bonusPayment = payment?.bonus?.takeIf { it.absoluteValue > 1e-9 },
    totalAmount = payment?.totalAmount ?: 0.0,
    paidSum = payment?.paidSum,
    toPay = payment?.toPay,
    paymentMethod = payment?.method,
    isBlack = delivery?.blackUsed ?: false,
    items = items.map { it.toDomain() },
    cancelReasons = actions
        ?.firstOrNull { it.status == "Cancelled" }
        ?.reasons?.map { CancelReason(it.code, it.label) }
        .orEmpty()
)

fun OrderItemDto.toDomain(): OrderItem {
    // Null, blank and "-" parts are dropped. For example, brand "-" and kind "Shirt" give "Shirt".
    // If nothing remains, code is used, then the id text.
    val name = listOf(brand, kind)
        .filterNot { it.isNullOrBlank() || it == "-" }
        .joinToString(" ")
        .ifBlank { code ?: id.toString() }
    // quantity prefers currentQuantity, and price prefers paidPrice, then newPrice, else 0.0.
    return OrderItem(
        id = id.toString(),
        lineId = lineId ?: id.toLong(),
        name = name,
        size = size?.takeIf { it.isNotBlank() },
        quantity = currentQuantity ?: quantity,
        price = paidPrice ?: newPrice ?: 0.0,
        imageUrl = image
    )
}

/**
 * Missing fields become "" or 0.0, so the domain fields receive no nulls.
 */
fun UserInfoDto.toDomain() = UserInfo(
    supplierName = supplierName ?: "",
    email = email ?: "",
    accountBalance = balance?.account ?: 0.0,
    bonusBalance = balance?.bonus ?: 0.0
)
