/*
 * Pairs a success flag with a message string, with no Parcelable support.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

data class ActivateBlackResponse(val success: Boolean, val message: String)
