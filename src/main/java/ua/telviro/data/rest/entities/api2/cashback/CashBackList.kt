/*
 * A list of cashback items plus a cursor string that may be null.
 */
package ua.telviro.data.rest.entities.api2.cashback

data class CashBackList(
    val cursor: String?,
    val items: List<CashBackItem>
)
