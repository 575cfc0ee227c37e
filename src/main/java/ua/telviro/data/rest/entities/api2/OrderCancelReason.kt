/*
 * Holds a list of cancellation reasons, each with a name and description.
 */
package ua.telviro.data.rest.entities.api2

data class OrderCancelReason(
    @JvmField var items: List<Reason>? = null
) {

    data class Reason(
        @JvmField var name: String? = null,
        @JvmField var description: String? = null
    )
}
