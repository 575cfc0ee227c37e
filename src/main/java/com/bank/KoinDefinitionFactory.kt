/*
 * Acts as one Koin definition lambda shared by several registrations, with index choosing which
 * object to build from the given Scope, and params is ignored. Indices 0 to 11 build a DAO, use
 * cases, an HTTP header interceptor, view models and an account repository, and any other index
 * builds the card repository. Each dependency is resolved with scope.get, so every requested type
 * must already be registered in that scope, or resolution fails when the definition runs.
 */
package com.bank

import com.bank.data.network.HeaderInterceptor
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
import com.bank.data.database.AppDatabase
import com.bank.data.repository.AccountRepositoryImpl
import com.bank.data.repository.CardRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.TopUpPhoneRepository
import com.bank.domain.usecase.contract.GetContractUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCaseImpl
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneUseCaseImpl

class KoinDefinitionFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Any index above 11, or a negative one, falls through to the card repository branch
        // instead of failing.
        return when (index) {
            // The DAO is taken from the AppDatabase instance resolved in this scope.
            0 -> scope.get<AppDatabase>().contactsDao()
            1 -> ConfirmOrderWithCorrectionUseCase(scope.get<OrderRepository>())
            // No type argument is passed to get here, because Kotlin infers each one from the
            // named constructor parameter it fills.
            2 -> TermsAndConditionsUseCaseImpl(
                termsAndCondRepository = scope.get(),
                dispatcher = scope.get()
            )
            3 -> AuthCreateRepeatPasswordUseCaseImpl(scope.get<AuthRepository>(), scope.get<CoroutineDispatcher>())
            4 -> TopUpPhoneUseCaseImpl(
                topUpPhoneRepository = scope.get<TopUpPhoneRepository>(),
                p2pRepository = scope.get<P2pRepository>(),
                dispatcher = scope.get<CoroutineDispatcher>(),
            )
            5 -> GetContractUseCaseImpl(
                contractRepository = scope.get(),
                dispatcher = scope.get()
            )
            6 -> HeaderInterceptor(
                securePrefs = scope.get(),
                appContext = scope.get()
            )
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

            // Every dependency is resolved through the same scope, so the repository receives
            // whatever instances that scope holds for these types.
            11 -> AccountRepositoryImpl(
                networkApi = scope.get(),
                accountsDao = scope.get(),
                mapper = scope.get(),
                securePrefs = scope.get(),
            )
            else -> CardRepositoryImpl(
                networkApi = scope.get(),
                cardsDao = scope.get(),
                rsa = scope.get(),
                securePrefs = scope.get(),
                mapper = scope.get(),
            )
        }
    }
}
