/*
 * Holds the exact status strings the API uses, so comparisons must match letter case.
 */
package ua.nortazo.hubapp.domain.model

/** Статусы заказа в API (PascalCase). */
object OrderStatusApi {
    const val CANCELLED = "Cancelled"
    const val CREATED = "Created"
    const val CONFIRMED_BY_SUPPLIER = "ConfirmedBySupplier"
    const val CORRECTED = "Corrected"
}
