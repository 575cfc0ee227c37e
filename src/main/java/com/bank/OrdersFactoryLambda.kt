package com.bank

import com.bank.data.di.provideGetRealAccount
import com.bank.data.di.provideOrderRepository
import com.bank.data.di.provideSharedEventRepository
import com.bank.domain.di.provideAlias
import com.bank.domain.di.provideYourPosition
import com.bank.domain.di.provideGetPhoneTemplates
import com.bank.domain.di.provideCardSkins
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
 * Koin definition factory; arg1 picks which dependency this instance builds.
 */
class OrdersFactoryLambda(
    val arg1: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Each index maps to one definition; any value outside 0 to 9 falls through to the shared
     * event repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when(arg1) {
        0 -> provideGetRealAccount(scope, params)
        // Dependencies are fetched from the scope by class with no qualifier and no parameters,
        // then cast to the declared type.
        1 -> GetOrdersUseCase(
            orderRepository = scope.get(OrderRepository::class, null, null) as OrderRepository
        )
        2 -> provideAlias(scope, params)
        3 -> provideYourPosition(scope, params)
        4 -> provideGetPhoneTemplates(scope, params)
        5 -> provideCardSkins(scope, params)
        // Needs every listed use case registered in the scope; a missing one fails at creation
        // time.
        6 -> AgreementViewModel(
            getDepositUseCase = scope.get(DepositsUseCase::class, null, null) as DepositsUseCase,
            rsaBCKeysUseKeys = scope.get(RsaBCKeysUseKeys::class, null, null) as RsaBCKeysUseKeys,
            openCardUseCase = scope.get(OpenCardUseCase::class, null, null) as OpenCardUseCase,
            selectAuthDocUseCase = scope.get(SelectAuthDocUseCase::class, null, null) as SelectAuthDocUseCase,
            downLoadFileUseCase = scope.get(DownLoadFileUseCase::class, null, null) as DownLoadFileUseCase,
            getProfileUseCase = scope.get(GetProfileUseCase::class, null, null) as GetProfileUseCase,
            getCardsAndAccountsUseCase = scope.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
            transactionUseCase = scope.get(TransactionUseCase::class, null, null) as TransactionUseCase,
            accountUseCase = scope.get(GetAccountsUseCase::class, null, null) as GetAccountsUseCase,
            getIsCoinsUseCase = scope.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
        )
        7 -> CvvSettingsViewModel(
            setCvvSettingsUseCase = scope.get(SetCvvSettingsUseCase::class, null, null) as SetCvvSettingsUseCase,
            getCvvSettingsUseCase = scope.get(GetCvvSettingsUseCase::class, null, null) as GetCvvSettingsUseCase
        )
        8 -> NotificationsViewModel(
            getMarketingNotificationUseCase = scope.get(GetMarketingNotificationUseCase::class, null, null) as GetMarketingNotificationUseCase,
            sharedEventRepository = scope.get(SharedEventRepository::class, null, null) as SharedEventRepository
        )
        // Indices 0, 2 to 5, 9 and else hand both scope and parameters to provider functions; the
        // rest ignore params.
        9 -> provideOrderRepository(scope, params)
        else -> provideSharedEventRepository(scope, params)
    }
}
