/*
 * Immutable holder pairing a description string with a title string.
 */
package ua.telviro.data.rest.entities.api2.black

data class UpgradeBlackPopup(
    val descr: String,
    val title: String
)
