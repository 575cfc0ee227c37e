package ua.nortazo.hubapp.domain.repository

import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo

/**
 * Every call suspends and returns its outcome wrapped in Result, which callers must check
 * before using the value. getOrders pages by cursor: the default null cursor asks for the first
 * page, then each page's nextCursor asks for the next one. The limit defaults to 20. Correction
 * pairs map an OrderItem.lineId to its new quantity.
 */
interface OrderRepository {
    /**
     * Загружает список заказов с применением фильтров.
     */
    suspend fun getOrders(
        search: String? = null,
        status: String? = null,
        cursor: String? = null,
        limit: Int = 20
    ): Result<OrdersPage>

    /**
     * Подтверждает заказ.
     */
    suspend fun confirmOrder(orderId: String): Result<Unit>

    /**
     * Подтверждает заказ с корректировкой количества позиций.
     * @param items список пар lineId -> новое количество
     */
    suspend fun confirmOrderWithCorrection(
        orderId: String,
        items: List<Pair<Long, Int>>
    ): Result<Unit>

    /**
     * Отменяет заказ с указанием причины отмены.
     */
    suspend fun cancelOrder(orderId: String, reason: CancelReason): Result<Unit>

    /**
     * Получает подробную информацию о заказе.
     */
    suspend fun getOrderDetails(orderId: String): Result<OrderDetails>

    /**
     * Получает информацию о пользователе (название поставщика, балансы).
     */
    suspend fun getUserInfo(): Result<UserInfo>
}
