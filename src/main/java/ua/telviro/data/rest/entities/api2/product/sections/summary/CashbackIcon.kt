/*
 * Holds one icon as two required strings, png and svg, neither nullable.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

data class CashbackIcon(
        val png: String,
        val svg: String
)
