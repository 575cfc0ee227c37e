/*
 * Pairs a display label with the URL it points to.
 */
package ua.telviro.data.rest.entities.api2.help

data class HelpItem(
    val label: String,
    val url: String
)
