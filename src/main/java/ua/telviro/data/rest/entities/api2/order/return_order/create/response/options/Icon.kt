/*
 * Holds one icon as two required strings, one for PNG and one for SVG.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.options

data class Icon(
    val png: String,
    val svg: String,
)
