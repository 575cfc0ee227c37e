/*
 * Supplies the object a Koin definition asks for. Each instance keeps one index fixed at
 * construction, and every invoke resolves that index's constructor dependencies from the given
 * scope and returns a new object. Use cases take repositories and the CoroutineDispatcher, view
 * models take use cases, and the order repository also takes the Android context. No branch reads
 * params, so parameters passed when resolving these definitions have no effect.
 */
package com.bank

import com.bank.data.repository.SharedEventRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AliasRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.usecase.alias.AliasUseCaseImpl
import com.bank.domain.usecase.card.CardSkinsUseCaseImpl
import com.bank.domain.usecase.onboarding.YourPositionUseCaseImpl
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCaseImpl
import org.koin.android.ext.koin.androidContext
import ua.nortazo.hubapp.data.repository.OrderRepositoryImpl
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.repository.SharedEventRepository
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.GetOrdersUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition factory; index picks which dependency this instance builds.
 */
class OrdersFactoryLambda(
    val index: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Each index maps to one definition; any value outside 1 to 9 falls through to the shared
     * event repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when(index) {
        // The explicit OrderRepository::class, with a null qualifier and null parameters, requests
        // the unqualified binding, which is the same lookup as the shorter get<T>() calls below.
        1 -> GetOrdersUseCase(
            repository = scope.get<OrderRepository>(OrderRepository::class, null, null)
        )
        // Indexes 2 to 5 each take a repository plus the shared CoroutineDispatcher, resolved in
        // constructor order; a binding missing from the scope makes the get call fail when this
        // index is invoked.
        2 -> AliasUseCaseImpl(scope.get<AliasRepository>(), scope.get<CoroutineDispatcher>())
        3 -> YourPositionUseCaseImpl(scope.get<AuthRepository>(), scope.get<CoroutineDispatcher>())
        // Phone templates need two repositories, profile and templates, before the dispatcher.
        4 -> GetPhoneTemplatesUseCaseImpl(scope.get<ProfileRepository>(), scope.get<TemplatesRepository>(), scope.get<CoroutineDispatcher>())
        5 -> CardSkinsUseCaseImpl(scope.get<CardRepository>(), scope.get<CoroutineDispatcher>())
        // All ten use cases are resolved without a qualifier, so each must be bound in the scope
        // before this view model can be built. Every call constructs a separate view model.
        6 -> AgreementViewModel(
            getDepositUseCase = scope.get<DepositsUseCase>(DepositsUseCase::class, null, null),
            rsaBCKeysUseKeys = scope.get<RsaBCKeysUseKeys>(RsaBCKeysUseKeys::class, null, null),
            openCardUseCase = scope.get<OpenCardUseCase>(OpenCardUseCase::class, null, null),
            selectAuthDocUseCase = scope.get<SelectAuthDocUseCase>(SelectAuthDocUseCase::class, null, null),
            downLoadFileUseCase = scope.get<DownLoadFileUseCase>(DownLoadFileUseCase::class, null, null),
            getProfileUseCase = scope.get<GetProfileUseCase>(GetProfileUseCase::class, null, null),
            getCardsAndAccountsUseCase = scope.get<GetCardsAndAccountsUseCase>(GetCardsAndAccountsUseCase::class, null, null),
            transactionUseCase = scope.get<TransactionUseCase>(TransactionUseCase::class, null, null),
            accountUseCase = scope.get<GetAccountsUseCase>(GetAccountsUseCase::class, null, null),
            getIsCoinsUseCase = scope.get<GetIsShowCoinsUseCase>(GetIsShowCoinsUseCase::class, null, null)
        )
        // Needs only the pair of CVV settings use cases, one for setting and one for getting.
        7 -> SecuritySettingsViewModel(
            setCvvSettingsUseCase = scope.get<SetCvvSettingsUseCase>(SetCvvSettingsUseCase::class, null, null),
            getCvvSettingsUseCase = scope.get<GetCvvSettingsUseCase>(GetCvvSettingsUseCase::class, null, null)
        )
        // After this branch, index 9 builds the order repository from three scope lookups plus
        // androidContext. Index 0, negative indexes and anything above 9 all take the final branch
        // and get a new SharedEventRepositoryImpl.
        8 -> NotificationsViewModel(
            getMarketingNotificationUseCase = scope.get<GetMarketingNotificationUseCase>(GetMarketingNotificationUseCase::class, null, null),
            sharedEventRepository = scope.get<SharedEventRepository>(SharedEventRepository::class, null, null)
        )
        // Only index 0 hands the parameters on, to its provider function; the rest ignore params.
        9 -> OrderRepositoryImpl(scope.get(), scope.get(), scope.androidContext(), scope.get())
        else -> SharedEventRepositoryImpl()
    }
}
