/*
 * Holds category limits; every field defaults to zero or false.
 */
package com.bank.domain.model.cashback

data class CategoriesInfo(
    val maxLoyalty: Int = 0,
    val maxMerchant: Int = 0,
    val isLoyaltyCanChange:Boolean = false
)
