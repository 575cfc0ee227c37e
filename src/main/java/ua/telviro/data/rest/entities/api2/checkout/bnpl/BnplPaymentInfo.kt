/*
 * Holds a required title and a nullable list of BnplPaymentInfoItem rows.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

data class BnplPaymentInfo(
    val list: List<BnplPaymentInfoItem>?,
    val title: String,
)
