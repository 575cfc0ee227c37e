/*
 * The left and right texts of the optional bottom part of a BnplSummary.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplSummaryBottom(
    val left: String,
    val right: String
)
