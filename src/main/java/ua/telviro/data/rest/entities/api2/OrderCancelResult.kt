/*
 * Holds a single result string, which defaults to empty.
 */
package ua.telviro.data.rest.entities.api2

data class OrderCancelResult(
    @JvmField var result: String = ""
)
