/*
 * Token with its device key and type, where the type defaults to "android".
 */
package ua.telviro.data.rest.entities.api2

data class Token @JvmOverloads constructor(
        var token: String,
        var device_key: String,
        var token_type: String = "android"
)
