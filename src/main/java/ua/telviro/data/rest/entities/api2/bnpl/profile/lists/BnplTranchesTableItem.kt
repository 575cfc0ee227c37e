/*
 * One tranche row with an index, label, value and optional progress colour.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplTranchesTableItem(
    val color: BnplProgressEnum?,
    val idx: Int,
    val label: String,
    val value: String
)
