/*
 * Wraps a single nullable promo code string, the whole content of this object.
 */
package ua.telviro.data.rest.entities.api2

data class PromoCodeApply(
        var code: String?
)
