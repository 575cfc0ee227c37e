/*
 * Builds Koin dependencies from one class. Each instance carries an index chosen at construction,
 * and invoke resolves that definition's constructor arguments from the given scope and returns a
 * new object. Indices 2, 7, 9, 11, any value above 12 and any negative value have no branch and
 * throw IllegalArgumentException.
 */
package com.bank

import com.bank.domain.di.TariffsUseCaseImpl
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.referral.ReferralUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import ua.nortazo.hubapp.data.local.HubDataCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.bank.data.database.AppDatabase
import com.bank.data.repository.CreditsRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.BranchesRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.brahches.GetBranchesUseCaseImpl
import com.bank.domain.usecase.card.GetCardsUseCaseImpl
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCaseImpl

// Koin definitions, picked by index.
class KoinModuleDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * p2 is never read, so any parameters passed at resolution time are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            // Returns the DAO from the AppDatabase in the scope instead of building one, so an
            // AppDatabase definition must be resolvable.
            0 -> p1.get<AppDatabase>().creditsDao()
            // Needs an Android context registered with Koin, because androidContext fails without
            // one.
            1 -> HubDataCache(p1.androidContext())
            // The untyped get calls let Koin infer each type from the constructor parameter it
            // fills.
            3 -> GetIbanLastPaymentUseCaseImpl(
                ibanPaymentInfoRepository = p1.get(),
                dispatcher = p1.get()
            )
            4 -> GetCardsUseCaseImpl(p1.get<CardRepository>(), p1.get<SharedEventRepository>(), p1.get<CoroutineDispatcher>())
            5 -> GetBranchesUseCaseImpl(
                branchesRepository = p1.get<BranchesRepository>(),
                dispatcher = p1.get<CoroutineDispatcher>(),
            )
            6 -> TariffsUseCaseImpl(
                getTariffsUseCase = p1.get(),
                getTariffInfoUseCase = p1.get()
            )
            8 -> ReferralViewModel2(p1.get<SyncTemplatesUseCase>(), p1.get<GetAllP2pItemsUseCase>(), p1.get<ReferralUseCase>())
            10 -> CashCreditViewModel(p1.get<CashCreditUseCase>(), p1.get<SettingsRepository>(), p1.get<RsaBCKeysUseKeys>())
            // creditsDao is resolved from the scope by type, which definition 0 can supply when
            // registered for that type.
            12 -> CreditsRepositoryImpl(
                networkApi = p1.get(),
                creditsDao = p1.get(),
                activeTasksDao = p1.get(),
                mapper = p1.get(),
            )
            else -> throw IllegalArgumentException("No definition for index $index")
        }
    }
}
