/*
 * Serves as one function object for many Koin definitions. Each instance carries a fixed kind, and
 * invoking it with a scope and parameters returns the object for that kind. Kinds 1 to 6 return a
 * DAO or a use-case implementation built from scope lookups. Kinds 7 to 9 assemble view models
 * from use cases fetched one at a time. Every other kind adds one to an Int. Instances keep no
 * state besides kind, so each call resolves its dependencies from whatever scope it is given.
 */
package com.bank

import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase

import kotlin.coroutines.CoroutineContext

import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.GetUserInfoUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.bank.data.database.AppDatabase
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCaseImpl
import com.bank.domain.usecase.card.OpenCardUseCaseImpl
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCaseImpl
import com.bank.domain.usecase.transaction.TransactionUseCaseImpl

/**
 * kind is set once at construction and chooses the branch taken in invoke. It is exposed to Java
 * as a plain field.
 */
class DiDefinitionDispatcher(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 1 to 9 read p1 as the KoinScope and p2 as the DefinitionParams; any other type
        // throws ClassCastException.
        1 -> (p1 as Scope).get<AppDatabase>().onboardingProgressDao()
        2 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // A null qualifier and null parameters ask the scope for the unqualified
            // OrderRepository definition.
            val repository: OrderRepository = scope.get(OrderRepository::class, null, null)
            GetUserInfoUseCase(repository)
        }
        // Each argument is a separate reified lookup, so the scope must define all three types or
        // resolution fails.
        3 -> GetCardSwiftRequisitesUseCaseImpl(
            (p1 as Scope).get<CardRepository>(),
            (p1 as Scope).get<AccountRepository>(),
            (p1 as Scope).get<CoroutineDispatcher>()
        )
        4 -> TaxResidencyInfoUseCaseImpl((p1 as Scope).get<AuthRepository>(), (p1 as Scope).get<CoroutineDispatcher>())
        5 -> OpenCardUseCaseImpl(
            cardRepository = (p1 as Scope).get<CardRepository>(),
            dispatcher = (p1 as Scope).get<CoroutineDispatcher>(),
        )
        // The lookup types are inferred from the constructor's parameter types. The named
        // arguments therefore decide which repository is fetched for which slot.
        6 -> TransactionUseCaseImpl(
            transactionCardRepository = (p1 as Scope).get(),
            transactionAccountRepository = (p1 as Scope).get(),
            dispatcher = (p1 as Scope).get()
        )
        7 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // These nine use cases are passed to the constructor by position, so their order below
            // must follow the DepositServiceViewModel parameter order.
            val depositsUseCase: DepositsUseCase = scope.get(DepositsUseCase::class, null, null)
            val getContractUseCase: GetContractUseCase = scope.get(GetContractUseCase::class, null, null)
            val getProfileUseCase: GetProfileUseCase = scope.get(GetProfileUseCase::class, null, null)
            val isMaskedBalanceUseCase: IsMaskedBalanceUseCase = scope.get(IsMaskedBalanceUseCase::class, null, null)
            val getCardsUseCase: GetCardsUseCase = scope.get(GetCardsUseCase::class, null, null)
            val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase =
                scope.get(GetCardsAndAccountsUseCase::class, null, null)
            val transactionUseCase: TransactionUseCase = scope.get(TransactionUseCase::class, null, null)
            val getIsShowCoinsUseCase: GetIsShowCoinsUseCase = scope.get(GetIsShowCoinsUseCase::class, null, null)
            val getAccountsUseCase: GetAccountsUseCase = scope.get(GetAccountsUseCase::class, null, null)
            DepositServiceViewModel(
                depositsUseCase,
                getContractUseCase,
                getProfileUseCase,
                isMaskedBalanceUseCase,
                getCardsUseCase,
                getCardsAndAccountsUseCase,
                transactionUseCase,
                getIsShowCoinsUseCase,
                getAccountsUseCase,
            )
        }
        8 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // The order is resolved before its status and the activation use case, and all three
            // are passed in that same order.
            val getOrderCardUseCase: GetOrderCardUseCase = scope.get(GetOrderCardUseCase::class, null, null)
            val getOrderCardStatusUseCase: GetOrderCardStatusUseCase =
                scope.get(GetOrderCardStatusUseCase::class, null, null)
            val activateCardUseCase: ActivateCardUseCase = scope.get(ActivateCardUseCase::class, null, null)
            CardActivationViewModel(getOrderCardUseCase, getOrderCardStatusUseCase, activateCardUseCase)
        }
        9 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            val keys: RsaBCKeysUseKeys = scope.get(RsaBCKeysUseKeys::class, null, null)
            val downLoadFileUseCase: DownLoadFileUseCase = scope.get(DownLoadFileUseCase::class, null, null)
            // The view model takes the download use case first and the keys second, which is the
            // reverse of the order in which they are resolved.
            CashCreditSignDocsViewModel(downLoadFileUseCase, keys)
        }
        else -> {
            // A kind outside 1 to 9 expects p1 to be an Int and p2 a coroutine context element.
            // For example, invoke(4, element) returns 5. p2 is only cast, so any other type throws
            // ClassCastException.
            p2 as CoroutineContext.Element
            (p1 as Int) + 1
        }
    }    
}
