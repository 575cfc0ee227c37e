package ua.telviro.data.rest.entities.api2.thanks

/**
 * Класс контейнер, для хранения секций заказов
 */
data class ThanksOrders(
    var orders: List<List<ThanksPageSection>>? = emptyList(),
)
