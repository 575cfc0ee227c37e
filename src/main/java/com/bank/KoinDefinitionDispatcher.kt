/*
 * Runs one of several Koin definition bodies, chosen by the token given at construction, so one
 * class serves many definitions. For most tokens the first argument is a Koin scope from which
 * each dependency is resolved by type and passed to a constructor. Token 1 compares its two
 * arguments, and any unlisted token pairs them. A wrong argument type fails with a
 * ClassCastException, and a dependency with no matching definition makes the scope throw.
 */
package com.bank

import com.bank.data.database.AppDatabase
import android.content.Context
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import com.bank.domain.usecase.moreproducts.GetMoreProductsUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.bank.domain.usecase.statements.GetTransactionStatementPdfUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.bank.domain.repository.SharedEventRepository
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import android.util.Pair
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Review
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.DownLoadFileRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.auth.DownLoadFileUseCaseImpl
import com.bank.domain.usecase.bankInfo.GetBankInfoCaseImpl
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCaseImpl
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCaseImpl
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCaseImpl

/**
 * The token is fixed per instance; tokens 0 and 2 to 12 expect a Scope as p1 and ignore p2.
 */
class KoinDefinitionDispatcher(private val token: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Any?, so each caller must cast the result to the type its definition expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any token outside 0 to 12, including negative ones, reaches the else branch.
        return when (token) {
            // Resolves the database from the scope and returns its deposits DAO rather than the
            // database itself.
            0 -> (p1 as Scope).get<AppDatabase>().depositsDao()

            // Returns the Boolean from equals, so two equal strings "a" give true, and two nulls
            // also give true.
            1 -> p1 == p2

            // Uses the explicit class-based get followed by a cast, instead of the reified form
            // used in the branches below.
            2 -> CancelOrderUseCase(((p1 as Scope).get(OrderRepository::class, null, null) as OrderRepository))

            // Named arguments let the reified get infer each dependency's type from its
            // constructor parameter.
            3 -> PerformTransferUseCaseImpl(
                transferFromAnyCardRepository = (p1 as Scope).get(),
                dispatcher = (p1 as Scope).get()
            )

            4 -> GetBankInfoCaseImpl(
                bankInfoRepository = (p1 as Scope).get(),
                dispatcher = (p1 as Scope).get()
            )

            // The arguments are positional, so the three resolved types must stay in the
            // constructor's order.
            5 -> AuthSendNeedToCallUseCaseImpl((p1 as Scope).get<AuthRepository>(), (p1 as Scope).get<SettingsRepository>(), (p1 as Scope).get<CoroutineDispatcher>())

            6 -> DownLoadFileUseCaseImpl(
                downLoadFileRepository = (p1 as Scope).get<DownLoadFileRepository>(),
                coroutineDispatcher = (p1 as Scope).get<CoroutineDispatcher>(),
            )

            // The three dependencies are resolved by inferred type, and the named arguments make
            // their order here free.
            7 -> ForgotPasswordUseCaseImpl(
                settingsRepository = (p1 as Scope).get(),
                authRepository = (p1 as Scope).get(),
                dispatcher = (p1 as Scope).get()
            )

            // The chuck interceptor slot: the context is resolved, and the chain is forwarded as is.
            8 -> {
                (p1 as Scope).get<Context>()
                // The resolved Context is not used, but resolving it still fails if no Context
                // definition exists.
                ChainForwardInterceptor()
            }

            // After the first cast p1 is smart-cast to Scope, so the remaining get calls need no
            // cast; the six dependencies go in constructor order.
            9 -> GetMoreViewModel(
                (p1 as Scope).get(SharedEventRepository::class, null, null) as SharedEventRepository,
                p1.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
                p1.get(GetTariffsUseCase::class, null, null) as GetTariffsUseCase,
                p1.get(GetCustomerCreditsUseCase::class, null, null) as GetCustomerCreditsUseCase,
                p1.get(GetProfileUseCase::class, null, null) as GetProfileUseCase,
                p1.get(GetCardsUseCase::class, null, null) as GetCardsUseCase
            )

            // Fourteen dependencies are resolved one by one in argument order, so a new
            // constructor parameter needs a matching get here.
            10 -> TransactionViewModel(
                (p1 as Scope).get(TransactionUseCase::class, null, null) as TransactionUseCase,
                p1.get(DownLoadFileUseCase::class, null, null) as DownLoadFileUseCase,
                p1.get(GetTransactionStatementPdfUseCase::class, null, null) as GetTransactionStatementPdfUseCase,
                p1.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
                p1.get(SharedEventRepository::class, null, null) as SharedEventRepository,
                p1.get(GetTransactionGroupsUseCase::class, null, null) as GetTransactionGroupsUseCase,
                p1.get(P2pGetItemsUseCase::class, null, null) as P2pGetItemsUseCase,
                p1.get(UtilitiesUseCase::class, null, null) as UtilitiesUseCase,
                p1.get(TemplatesUseCase::class, null, null) as TemplatesUseCase,
                p1.get(CashBackUseCase::class, null, null) as CashBackUseCase,
                p1.get(GetMoreProductsUseCase::class, null, null) as GetMoreProductsUseCase,
                p1.get(GetBankInfoCase::class, null, null) as GetBankInfoCase,
                p1.get(IsMaskedBalanceUseCase::class, null, null) as IsMaskedBalanceUseCase,
                p1.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
            )

            11 -> {
                // Dependencies are resolved in this order, then passed in constructor order
                val scope = p1 as Scope
                // Because resolution runs top to bottom, a missing definition fails at the first
                // such line, starting with the utilities use case.
                val utilitiesUseCase = scope.get(UtilitiesUseCase::class, null, null) as UtilitiesUseCase
                val getCardsAndAccountsUseCase = scope.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase
                val templatesUseCase = scope.get(TemplatesUseCase::class, null, null) as TemplatesUseCase
                val transactionUseCase = scope.get(TransactionUseCase::class, null, null) as TransactionUseCase
                val getIsShowCoinsUseCase = scope.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
                val getAccountsUseCase = scope.get(GetAccountsUseCase::class, null, null) as GetAccountsUseCase
                // Named locals keep each dependency matched to its constructor slot; for example,
                // the accounts use case is resolved last but passed first.
                UtilitiesPayViewModel(
                    getAccountsUseCase,
                    getCardsAndAccountsUseCase,
                    getIsShowCoinsUseCase,
                    templatesUseCase,
                    transactionUseCase,
                    utilitiesUseCase
                )
            }

            // Resolves the password validation, password recovery and user phone use cases in
            // constructor order.
            12 -> ForgotPasswordViewModel(
                (p1 as Scope).get(AuthValidatePasswordUseCase::class, null, null) as AuthValidatePasswordUseCase,
                p1.get(ForgotPasswordUseCase::class, null, null) as ForgotPasswordUseCase,
                p1.get(AuthGetUserPhoneUseCase::class, null, null) as AuthGetUserPhoneUseCase
            )

            // ReviewController's zip combiner: the reviews and the questions, paired as they are.
            else -> Pair(p1 as ReviewList<Review>?, p2 as ReviewList<Question>?)
        }
    }
}
