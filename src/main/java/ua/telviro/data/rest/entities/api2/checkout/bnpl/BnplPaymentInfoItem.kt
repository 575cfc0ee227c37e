/*
 * One payment info row; without SerializedName, JSON keys must match property names.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

data class BnplPaymentInfoItem(
    val date: String,
    val idx: Int,
    val image: String?,
    val uah: String,
)
