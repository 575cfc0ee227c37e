/*
 * One schedule entry whose date and amount are both kept as strings.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

data class Schedule(
    val date: String,
    val uah: String,
)
