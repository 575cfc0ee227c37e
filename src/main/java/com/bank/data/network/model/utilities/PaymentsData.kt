/*
 * Converts a payment record from the network into the domain payment. Unlike the other mappers
 * here, which take no input, its mapping takes the stored secure preferences as an extra argument.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.utilities.Payments

/**
 * Every field except isShowCoins is nullable and copied unchanged, so a missing value stays null
 * in Payments.
 */
data class PaymentsData(
    val date: String?,
    val accountCode: String?,
    val productId: String?,
    val amount: Double?,
    val tariff: Double?,
    val accountNum: String?,
    val operID: Int?,
    val isShowCoins: Boolean,
) : DomainWithSettingsMapper<Payments> {
    // The coins flag of the mapped model comes from the stored settings, not from this response
    override fun mapToDomainModel(securePrefs: SecurePrefs) = Payments(
        date = date,
        accountCode = accountCode,
        productId = productId,
        amount = amount,
        tariff = tariff,
        accountNum = accountNum,
        operID = operID,
        isShowCoins = securePrefs.getIsShowCoins()
    )
}
