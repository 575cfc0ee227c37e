/*
 * Plain data holder pairing an integer day count with an order string.
 */
package ua.telviro.data.rest.entities.api2.order

data class StoragePeriod(
    val days : Int,
    val order : String
)
