/*
 * Immutable value holder pairing a description string with a title string.
 */
package ua.telviro.data.rest.entities.api2.black

data class UnsubscribePopup(
    val descr: String,
    val title: String
)
