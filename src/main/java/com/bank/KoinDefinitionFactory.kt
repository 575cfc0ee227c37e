package com.bank

import com.bank.data.di.createHeaderInterceptor
import com.bank.data.di.provideAccountsRepository
import com.bank.data.di.provideCardsRepository
import com.bank.data.di.provideContactsDao
import com.bank.domain.di.provideAuthCreateRepeatPassword
import com.bank.domain.di.provideGetContract
import com.bank.domain.di.provideTermsAndConditions
import com.bank.domain.di.provideTopUpPhone
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderWithCorrectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One definition per index; each Koin registration must pass the index that matches its type,
 * since a wrong index silently builds a different object.
 */
class KoinDefinitionFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (index) {
            0 -> provideContactsDao(scope, params)
            1 -> ConfirmOrderWithCorrectionUseCase(scope.get<OrderRepository>())
            2 -> provideTermsAndConditions(scope, params)
            3 -> provideAuthCreateRepeatPassword(scope, params)
            4 -> provideTopUpPhone(scope, params)
            5 -> provideGetContract(scope, params)
            6 -> createHeaderInterceptor(scope, params)
            // The view models here take their use cases from the scope and ignore the definition
            // parameters.
            7 -> ContactsViewModel(scope.get<PhoneContactsUseCase>())
            8 -> GPayViewModel(scope.get<GpayWalletUseCase>())
            9 -> EnterFieldsViewModel(
                scope.get<UtilitiesUseCase>(),
                scope.get<GetCardsAndAccountsUseCase>()
            )

            10 -> SignDocumentViewModel(
                scope.get<DownLoadFileUseCase>(),
                scope.get<RsaBCKeysUseKeys>()
            )

            11 -> provideAccountsRepository(scope, params)
            else -> provideCardsRepository(scope, params)
        }
    }
}
