/*
 * Builds one dependency-injection definition per index. A Koin definition calls invoke with its
 * scope, and the index chooses whether to return a database DAO, a connectivity observer, a use
 * case implementation, the Retrofit instance or a view model. Each of these is built from
 * dependencies resolved in the same scope, and the passed parameters are ignored. An index outside
 * 0 to 11 returns Unit rather than throwing.
 */
package com.bank

import com.bank.data.di.BASE_URL
import retrofit2.Retrofit
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.AddressBookUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.bank.data.database.AppDatabase
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.usecase.account.GetAccountsUseCaseImpl
import com.bank.domain.usecase.cashback.CashBackUseCaseImpl
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCaseImpl
import com.bank.domain.usecase.tariffs.GetTariffInfoUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCaseImpl

/**
 * The index is fixed at construction. Each definition must be created with the index matching the
 * type it is registered for, because the return type is Any and nothing here checks it.
 */
class ModuleDefinitionDispatcher(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope2: Scope, p2: ParametersHolder): Any {
        return when (this.index) {
            // The DAO comes from the AppDatabase in scope, so a database definition must be
            // resolvable whenever this one is.
            0 -> scope2.get<AppDatabase>().transactionsCardsDao()
            // Needs an Android context registered with Koin.
            1 -> HubConnectivityObserver(scope2.androidContext())
            2 -> GetAccountsUseCaseImpl(scope2.get<AccountRepository>(), scope2.get<CoroutineDispatcher>())
            // Plain get() calls let Koin infer each dependency type from the named constructor
            // parameter, whereas case 2 names the types explicitly.
            3 -> StatusTransferUseCaseImpl(
                transferFromAnyCardRepository = scope2.get(),
                dispatcher = scope2.get()
            )
            4 -> IncreaseCreditLimitUseCaseImpl(
                increaseCreditLimitRepository = scope2.get(),
                sharedEventRepository = scope2.get(),
                dispatcher = scope2.get()
            )
            5 -> GetTariffInfoUseCaseImpl(
                tariffsRepository = scope2.get(),
                dispatcher = scope2.get()
            )
            6 -> CashBackUseCaseImpl(
                dispatcher = scope2.get(),
                cashBackRepository = scope2.get(),
            )
            // The Retrofit of the networking module: base URL, the pinned HTTP client and the
            // converter factory, all from the scope.
            7 -> Retrofit.Builder()
                .apply {
                    // The base URL is a constant. The client and converter factory are resolved by
                    // the types that the Retrofit builder methods expect: OkHttpClient and
                    // Converter.Factory.
                    baseUrl(BASE_URL)
                    client(scope2.get())
                    addConverterFactory(scope2.get())
                }
                .build()
            // View models resolve each dependency with get(class, null, null), meaning no
            // qualifier and no parameters, so each one gets the unnamed definition of that exact
            // type.
            8 -> {
                CardViewModel2(
                    openCreditCardUseCase = scope2.get<OpenCreditCardUseCase>(OpenCreditCardUseCase::class, null, null),
                    rsaKeys = scope2.get<RsaBCKeysUseKeys>(RsaBCKeysUseKeys::class, null, null),
                    downLoadFileUseCase = scope2.get<DownLoadFileUseCase>(DownLoadFileUseCase::class, null, null)
                )
            }
            9 -> AddressBookViewModel(
                addressBookUseCase = scope2.get<AddressBookUseCase>(AddressBookUseCase::class, null, null)
            )
            10 -> {
                UtilitiesPayViewModel(
                    getCardsAndAccountsUseCase = scope2.get<GetCardsAndAccountsUseCase>(GetCardsAndAccountsUseCase::class, null, null),
                    utilityUseCase = scope2.get<UtilitiesUseCase>(UtilitiesUseCase::class, null, null),
                    templatesUseCase = scope2.get<TemplatesUseCase>(TemplatesUseCase::class, null, null),
                    transactionUseCase = scope2.get<TransactionUseCase>(TransactionUseCase::class, null, null),
                    isShowCoinsUseCase = scope2.get<GetIsShowCoinsUseCase>(GetIsShowCoinsUseCase::class, null, null),
                    accountsUseCase = scope2.get<GetAccountsUseCase>(GetAccountsUseCase::class, null, null)
                )
            }
            11 -> {
                // Uses the same DownLoadFileUseCase and RsaBCKeysUseKeys types as case 8; whether
                // both get one instance depends on how those types are defined.
                SignRemoteDocumentViewModel(
                    downloadFileUseCase = scope2.get<DownLoadFileUseCase>(DownLoadFileUseCase::class, null, null),
                    openCardUseCase = scope2.get<OpenCardUseCase>(OpenCardUseCase::class, null, null),
                    profileUseCase = scope2.get<GetProfileUseCase>(GetProfileUseCase::class, null, null),
                    rsaBCKeys = scope2.get<RsaBCKeysUseKeys>(RsaBCKeysUseKeys::class, null, null),
                    selectAuthDocUseCase = scope2.get<SelectAuthDocUseCase>(SelectAuthDocUseCase::class, null, null)
                )
            }
            else -> Unit
        }
    }
}
