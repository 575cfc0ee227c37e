/*
 * Title with a required product string and a nullable description.
 */
package ua.telviro.data.rest.entities.api2.black

data class Title(
    val description: String?,
    val product: String
)
