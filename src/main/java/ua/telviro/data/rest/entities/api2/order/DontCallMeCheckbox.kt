/*
 * Describes a checkbox: label, enabled flag, checked value, optional hint.
 */
package ua.telviro.data.rest.entities.api2.order

data class DontCallMeCheckbox(
    val enabled: Boolean,
    val label: String,
    val value: Boolean,
    val hint: CallMeHint?,
)
