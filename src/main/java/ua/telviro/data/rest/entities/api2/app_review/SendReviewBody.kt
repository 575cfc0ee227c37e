/*
 * Holds a single non-null review message string for sending.
 */
package ua.telviro.data.rest.entities.api2.app_review

data class SendReviewBody(
    val message: String
)
