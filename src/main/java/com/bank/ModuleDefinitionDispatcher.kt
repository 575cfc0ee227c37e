package com.bank

import com.bank.data.di.createRetrofit
import com.bank.data.di.provideRepository
import com.bank.data.di.provideRepositoryBinding
import com.bank.data.di.provideTransactionsCardDao
import com.bank.domain.di.provideCashBack
import com.bank.domain.di.provideGetAccounts
import com.bank.domain.di.provideGetTariffInfo
import com.bank.domain.di.provideIncreaseCreditLimit
import com.bank.domain.di.provideStatusTransfer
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

/**
 * Each index selects one definition; the numbering must stay in step with whoever registers these
 * dispatchers, or a definition yields the wrong type.
 */
class ModuleDefinitionDispatcher(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope2: Scope, p2: ParametersHolder): Any {
        return when (this.index) {
            0 -> provideTransactionsCardDao(scope2, p2)
            // Only this entry builds directly from the Android context instead of a provide
            // function.
            1 -> HubConnectivityObserver(scope2.androidContext())
            2 -> provideGetAccounts(scope2, p2)
            3 -> provideStatusTransfer(scope2, p2)
            4 -> provideIncreaseCreditLimit(scope2, p2)
            5 -> provideGetTariffInfo(scope2, p2)
            6 -> provideCashBack(scope2, p2)
            7 -> createRetrofit(scope2, p2)
            // View model entries resolve every use case from the scope without a qualifier or
            // parameters; each resolved value is cast, so a wrong binding fails here.
            8 -> {
                CardViewModel(
                    occuc = scope2.resolve(OpenCreditCardUseCase::class, null, null) as OpenCreditCardUseCase,
                    rsaBCUK = scope2.resolve(RsaBCKeysUseKeys::class, null, null) as RsaBCKeysUseKeys,
                    dlfuc = scope2.resolve(DownLoadFileUseCase::class, null, null) as DownLoadFileUseCase
                )
            }
            9 -> AddressBookViewModel(
                abuc = scope2.resolve(AddressBookUseCase::class, null, null) as AddressBookUseCase
            )
            10 -> {
                UtilitiesViewModel(
                    gcaauc = scope2.resolve(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
                    uuc = scope2.resolve(UtilitiesUseCase::class, null, null) as UtilitiesUseCase,
                    tuc = scope2.resolve(TemplatesUseCase::class, null, null) as TemplatesUseCase,
                    tuc2 = scope2.resolve(TransactionUseCase::class, null, null) as TransactionUseCase,
                    giscuc = scope2.resolve(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase,
                    gauc = scope2.resolve(GetAccountsUseCase::class, null, null) as GetAccountsUseCase
                )
            }
            11 -> {
                OnboardingViewModel(
                    dlfuc = scope2.resolve(DownLoadFileUseCase::class, null, null) as DownLoadFileUseCase,
                    ocuc = scope2.resolve(OpenCardUseCase::class, null, null) as OpenCardUseCase,
                    gpuc = scope2.resolve(GetProfileUseCase::class, null, null) as GetProfileUseCase,
                    rsaBCUK = scope2.resolve(RsaBCKeysUseKeys::class, null, null) as RsaBCKeysUseKeys,
                    saduc = scope2.resolve(SelectAuthDocUseCase::class, null, null) as SelectAuthDocUseCase
                )
            }
            12 -> provideRepository(scope2, p2)
            else -> provideRepositoryBinding(scope2, p2)
        }
    }
}
