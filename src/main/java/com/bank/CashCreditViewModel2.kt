/*
 * ViewModel holding the cash-credit use case, a settings repository and rsaBCKeys. It exposes a
 * one-shot LiveEvent of CashCreditScreen results through result, which refers to the same instance
 * as mutableResult.
 */
package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys

class CashCreditViewModel2(
    private val cashCreditUseCase: CashCreditUseCase,
    val settingsRepository: SettingsRepository,
    private val rsaBCKeys: RsaBCKeysUseKeys,
) : ViewModel() {
    companion object {}

    private val mutableResult = LiveEvent<Result<CashCreditScreen>>()
    val result: LiveEvent<Result<CashCreditScreen>> = mutableResult
}
