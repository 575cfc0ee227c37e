/*
 * One viewed entry from the API, carrying only its string id.
 */
package ua.telviro.data.rest.entities.api2.viewed

data class ViewedItem(
    val id: String,
)
