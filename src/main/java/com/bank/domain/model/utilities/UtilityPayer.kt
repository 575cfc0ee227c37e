/*
 * Holds a payer's id, name and bank; unlike UtilityPayee, it is not Parcelable.
 */
package com.bank.domain.model.utilities

data class UtilityPayer(
    val id: String = "",
    val name: String = "",
    val bank: UtilityBank = UtilityBank()
)
