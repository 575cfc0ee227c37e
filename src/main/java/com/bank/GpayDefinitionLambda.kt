/*
 * Builds one object from a scope and parameters, choosing the builder by the index fixed when the
 * instance is made, so one class can act as many factory functions. Indices 0–3 and 8–9 pass scope
 * and params to provider functions. Indices 4–7 construct view models from use cases looked up in
 * the scope. Every other index, negatives included, falls through to createSecurePrefs.
 */
package com.bank

import com.bank.data.di.createRepository
import com.bank.data.di.createSecurePrefs
import com.bank.data.di.provideRepository
import com.bank.domain.di.provideCheckIban
import com.bank.domain.di.provideConfirm3Ds
import com.bank.domain.di.provideGetLanguage
import com.bank.domain.di.provideOnboardingProgress
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.credit.ChangeCreditLimitUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase

class GpayDefinitionLambda(
    @JvmField val index: Int
) : Function2<Scope, C51, Any?> {

    override fun invoke(scope: Scope, params: C51): Any? = when (index) {
        0 -> provideConfirm3Ds(scope, params)
        1 -> provideOnboardingProgress(scope, params)
        2 -> provideGetLanguage(scope, params)
        3 -> provideCheckIban(scope, params)
        // View model branches ignore params and take each dependency from the scope by type, in
        // constructor order.
        4 -> TopUpPhoneViewModel(scope.get<GetPhoneTemplatesUseCase>(), scope.get<SyncTemplatesUseCase>())
        5 -> SetInfoOtherCardViewModel(
            scope.get<TemplatesUseCase>(),
            scope.get<P2pGetSendersOtherCardUseCase>(),
            scope.get<GetProfileUseCase>()
        )
        6 -> ReduceCreditLimitViewModel(scope.get<ChangeCreditLimitUseCase>(), scope.get<GetIsShowCoinsUseCase>())
        7 -> CreditsListViewModel(
            scope.get<GetCustomerCreditsUseCase>(),
            scope.get<GetCardsUseCase>(),
            scope.get<CashCreditUseCase>(),
            scope.get<RsaBCKeysUseKeys>()
        )
        8 -> provideRepository(scope, params)
        9 -> createRepository(scope, params)
        else -> createSecurePrefs(scope, params)
    }
}
