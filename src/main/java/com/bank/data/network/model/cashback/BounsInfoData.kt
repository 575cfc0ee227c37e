/*
 * Turns a bonus response whose fields may all be null into a domain LoyaltyInfo. It splits the
 * fields into four groups: current balance, totals, charity balance and category limits. Every
 * missing number becomes zero and a missing flag becomes false.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.CategoriesInfo
import com.bank.domain.model.cashback.CharityBalance
import com.bank.domain.model.cashback.CurrentBalance
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.TotalBalance

class BounsInfoData(
    val accrued: Double?,
    val accruedCredit: Double?,
    val accruedCreditPeriod: Double?,
    val accruedOwn: Double?,
    val accruedOwnPeriod: Double?,
    val accruedPeriod: Double?,
    val accruedCurrent: Double?,
    val maxLoyalty: Int?,
    val maxMerchant: Int?,
    val ownerID: Int?,
    val transferMax: Double?,
    val transferMin: Double?,
    val transfered: Double?,
    val transferedCharity: Double?,
    val transferedCharityPeriod: Double?,
    val transferedPeriod: Double?,
    val isLoyaltyCanChange: Boolean?
) : DomainMapper<LoyaltyInfo> {
    override fun mapToDomainModel(): LoyaltyInfo {
        // Arguments are positional, so their order must match CurrentBalance's constructor;
        // accruedPeriod and accrued are also reused by the total and charity groups below.
        val currentBalance = CurrentBalance(
            transferMax ?: 0.0,
            transferMin ?: 0.0,
            accruedPeriod ?: 0.0,
            accrued ?: 0.0,
            accruedCurrent ?: 0.0,
        )
        // Period values come before the all-time accruedOwn and accruedCredit; since every
        // argument is a Double, a swap would still compile and silently mix periods.
        val totalBalance = TotalBalance(
            accruedPeriod ?: 0.0,
            accruedCreditPeriod ?: 0.0,
            accruedOwnPeriod ?: 0.0,
            accruedOwn ?: 0.0,
            accruedCredit ?: 0.0,
        )
        val charityBalance = CharityBalance(
            transferedCharity ?: 0.0,
            accrued ?: 0.0,
        )
        // Named arguments make order irrelevant here; a missing isLoyaltyCanChange reads as not
        // changeable.
        val categoriesInfo = CategoriesInfo(
            maxLoyalty = maxLoyalty ?: 0,
            maxMerchant = maxMerchant ?: 0,
            isLoyaltyCanChange = isLoyaltyCanChange ?: false,
        )

        return LoyaltyInfo(
            currentBalance,
            totalBalance,
            charityBalance,
            categoriesInfo
        )
    }
}
