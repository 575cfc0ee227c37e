package ua.nortazo.hubapp.presentation.orderdetails

/** Какая операция не удалась: загрузка деталей заказа или смена его статуса. */
enum class OrderDetailsErrorType {
    LOAD_DETAILS,
    CHANGE_STATUS,
}
