package ua.nortazo.hubapp.domain.model

/**
 * Статус заказа в домене. Строки API (PascalCase) переводит parseOrderStatus; всё, что не
 * распознано, становится UNKNOWN.
 */
enum class OrderStatus {
    CREATED,
    CONFIRMED_BY_SUPPLIER,
    PACKED,
    ANNOUNCED_FOR_DELIVERY,
    SENT_TO_DELIVERY,
    DELIVERED,
    CANCELLED,
    RETURN_ARRIVED,
    UNKNOWN,
}
