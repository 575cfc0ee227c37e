/*
 * Holds the email and password, both required and non-null.
 */
package ua.telviro.data.rest.entities.api2

data class LoginEmailData(
    var email: String,
    var password: String
)
