/*
 * Wraps one phone string, which, being a var, can be changed after construction.
 */
package ua.telviro.data.rest.entities.api2.bnpl.checkout

data class BnplOtpCodeRequest(
    var phone: String
)
