/*
 * A label-value row whose bold flag is nullable and may be absent.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplSummaryTableItem(
    val bold: Boolean?,
    var label: String,
    val value: String
)
