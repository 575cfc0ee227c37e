package ua.nortazo.hubapp.presentation.orders

/**
 * Баннер над уже показанным списком, когда обновление не удалось.
 */
enum class OrdersRefreshBanner {
    NONE,
    OFFLINE_RETRY,
    SERVER_RETRY,
    UNAUTHORIZED_RETRY,
}
