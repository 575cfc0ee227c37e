/*
 * Pairs a BnplPayAllStatusEnum status with a message that may be null.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.details

data class BnplPayAllResponse(
    val status: BnplPayAllStatusEnum,
    val message: String?
)
