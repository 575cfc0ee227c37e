/*
 * Supplier profile data returned by getUserInfo, including account and bonus balances.
 */
package ua.nortazo.hubapp.domain.model

data class UserInfo(
    val supplierName: String,
    val email: String,
    val accountBalance: Double,
    val bonusBalance: Double
)
