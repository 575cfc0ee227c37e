package com.bank.domain.di

import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.credit.PayCreditUseCase

/**
 * Credit screens use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface CreditsUseCases {
    val getCustomerCreditsUseCase: GetCustomerCreditsUseCase
    val payCreditUseCase: PayCreditUseCase
    val changeCreditLimitUseCase: ChangeCreditLimitUseCase
}

class CreditsUseCasesImpl(
    override val getCustomerCreditsUseCase: GetCustomerCreditsUseCase,
    override val payCreditUseCase: PayCreditUseCase,
    override val changeCreditLimitUseCase: ChangeCreditLimitUseCase,
) : CreditsUseCases
