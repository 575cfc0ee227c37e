/*
 * Holds a single nullable profile photo string value.
 */
package ua.telviro.data.rest.entities.api2

data class ProfilePhoto(
        val profile_photo: String?
)
