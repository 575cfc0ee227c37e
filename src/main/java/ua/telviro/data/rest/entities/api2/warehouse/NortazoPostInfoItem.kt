/*
 * One banner entry, holding a single text string.
 */
package ua.telviro.data.rest.entities.api2.warehouse

data class NortazoPostInfoItem(
    val text: String,
)
