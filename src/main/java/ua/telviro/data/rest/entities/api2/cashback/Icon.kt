/*
 * An icon given as both a PNG string and an SVG string.
 */
package ua.telviro.data.rest.entities.api2.cashback

data class Icon(
    val png: String,
    val svg: String
)
