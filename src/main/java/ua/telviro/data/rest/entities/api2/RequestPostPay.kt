/*
 * Request body with a code and a card, both nullable and null by default.
 */
package ua.telviro.data.rest.entities.api2

data class RequestPostPay(
        var code: String? = null,
        var card: Int? = null
)
