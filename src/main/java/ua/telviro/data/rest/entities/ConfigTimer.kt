/*
 * Immutable timer settings. Only finishes_at is a Date, while starts_at stays a raw string.
 */
package ua.telviro.data.rest.entities

import java.util.Date

data class ConfigTimer(
    val bg_color: String?,
    val description: String?,
    val finishes_at: Date?,
    val font_color: String?,
    val timer: Boolean?,
    val title: String?,
    val url: String?,
    val starts_at: String?,
    val id: String?
)
