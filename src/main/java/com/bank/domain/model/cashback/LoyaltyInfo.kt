/*
 * Groups four parts, each defaulting to its own default instance, so LoyaltyInfo() needs no
 * arguments.
 */
package com.bank.domain.model.cashback

data class LoyaltyInfo(
    val currentBalance: CurrentBalance = CurrentBalance(),
    val totalBalance: TotalBalance = TotalBalance(),
    val charityBalance: CharityBalance = CharityBalance(),
    val categoriesInfo: CategoriesInfo = CategoriesInfo(),
)
