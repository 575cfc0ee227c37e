/*
 * Mirrors the request's four flags and status, and adds user_id and updated_at as strings.
 */
package ua.telviro.data.rest.entities.api2.profile

data class EmailSubscriptionResponse(
    val user_id: String,
    val for_children: Boolean,
    val for_home: Boolean,
    val for_men: Boolean,
    val for_women: Boolean,
    val status: String,
    val updated_at: String
)
