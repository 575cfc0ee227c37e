/*
 * Holds a button label and a flag for whether to show the button.
 */
package ua.telviro.data.rest.entities.api2

data class UpgradeBlackButton(val label: String, val show: Boolean)
