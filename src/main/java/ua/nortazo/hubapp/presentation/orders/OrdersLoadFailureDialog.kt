package ua.nortazo.hubapp.presentation.orders

/**
 * Диалог, которым экран заказов сообщает о неудачной загрузке, когда показать нечего
 * (список пуст).
 */
enum class OrdersLoadFailureDialog {
    NONE,
    OFFLINE_NO_CACHE,
    SERVER_UNAVAILABLE,
    UNAUTHORIZED_RETRY,
}
