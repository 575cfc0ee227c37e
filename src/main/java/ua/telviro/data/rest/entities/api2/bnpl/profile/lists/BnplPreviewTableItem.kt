/*
 * A label-value row with an optional progress colour; label is mutable, value is not.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplPreviewTableItem(
    val color: BnplProgressEnum?,
    var label: String,
    val value: String
)
