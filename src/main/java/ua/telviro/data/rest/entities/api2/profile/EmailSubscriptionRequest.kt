/*
 * Holds four non-null Boolean audience flags plus a status string.
 */
package ua.telviro.data.rest.entities.api2.profile

data class EmailSubscriptionRequest(
    val for_children: Boolean,
    val for_home: Boolean,
    val for_men: Boolean,
    val for_women: Boolean,
    val status: String
)
