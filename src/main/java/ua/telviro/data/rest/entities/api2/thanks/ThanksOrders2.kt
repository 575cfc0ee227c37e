package ua.telviro.data.rest.entities.api2.thanks

/**
 * Класс контейнер, для хранения секций заказа
 */
data class ThanksOrders2(
    var orders: List<ThanksPageSection>? = emptyList(),
)
