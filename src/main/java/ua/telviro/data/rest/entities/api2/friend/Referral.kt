/*
 * Referral section of a friend invite, holding a title and text.
 */
package ua.telviro.data.rest.entities.api2.friend

data class Referral(
    val text: String,
    val title: String
)
