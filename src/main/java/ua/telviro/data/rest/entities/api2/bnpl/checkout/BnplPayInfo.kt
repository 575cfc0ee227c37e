/*
 * Holds a single pair of non-null strings, a label and its value.
 */
package ua.telviro.data.rest.entities.api2.bnpl.checkout

data class BnplPayInfo (
    val label: String,
    val value: String,
)
