/*
 * Holds a list of BnplListItem entries with a cursor string that may be null.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

data class BnplListResponse(
    val cursor: String?,
    val items: List<BnplListItem>
)
