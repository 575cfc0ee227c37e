package com.bank

import com.bank.data.di.createOkHttpClient
import com.bank.data.di.provideCreditRepository
import com.bank.data.di.provideCreditsDao
import com.bank.data.di.providePaymentRepository
import com.bank.domain.di.provideBranches
import com.bank.domain.di.provideGetCards
import com.bank.domain.di.provideIbanLastPayment
import com.bank.domain.di.provideInteractionRepository
import com.bank.domain.di.provideTariffs
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import ua.nortazo.hubapp.data.local.HubDataCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Koin definitions, picked by index.
class KoinModuleDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The index picks the definition, so changing one branch's number means changing every place
     * that builds this with it.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            0 -> provideCreditsDao(p1, p2)
            // The cache is built from the resolved context only; the parameters are not used.
            1 -> HubDataCache(p1.androidContext())
            2 -> provideInteractionRepository(p1, p2)
            3 -> provideIbanLastPayment(p1, p2)
            4 -> provideGetCards(p1, p2)
            5 -> provideBranches(p1, p2)
            6 -> provideTariffs(p1, p2)
            7 -> createOkHttpClient(p1, p2)
            // The view models below pull their dependencies straight from the scope, so each must
            // be registered there.
            8 -> ReferralViewModel(p1.get<SyncTemplatesUseCase>(), p1.get<GetAllP2pItemsUseCase>(), p1.get<ReferralUseCase>())
            9 -> StandaloneViewModel()
            10 -> CashCreditViewModel(p1.get<CashCreditUseCase>(), p1.get<SettingsRepository>(), p1.get<RsaBCKeysUseKeys>())
            11 -> CustomerCreditViewModel(p1.get<GetCustomerCreditsUseCase>())
            12 -> provideCreditRepository(p1, p2)
            else -> providePaymentRepository(p1, p2)
        }
    }
}
