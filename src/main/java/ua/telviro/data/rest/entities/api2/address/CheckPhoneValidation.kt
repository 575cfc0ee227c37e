/*
 * Holds a phone string and an optional otp value that defaults to null.
 */
package ua.telviro.data.rest.entities.api2.address

data class CheckPhoneValidation(val phone : String, val otp : Int? = null)
