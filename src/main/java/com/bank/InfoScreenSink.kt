/*
 * Writes each cashback info screen result into cashbackInfoResult; it serves as the collector in
 * getInfoScreen.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen

class InfoScreenSink(
    private val cardDetails: CardDetailsViewModel
) {
    suspend operator fun invoke(result: Result<CashbackInfoScreen>) {
        cardDetails.cashbackInfoResult.value = result
    }
}
