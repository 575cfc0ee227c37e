/*
 * Packs several two-argument factory lambdas into one class, with the body chosen by the caseIndex
 * fixed at construction. Case 0 is a fold step over coroutine context elements that reports
 * whether any of them is a CoroutineStore. The other cases take a Koin Scope and a
 * ParametersHolder. Some delegate to provider functions in the DI modules, and others build view
 * models or state objects from use cases resolved from the scope.
 */
package com.bank

import com.bank.data.di.DatabaseModuleKt
import com.bank.data.di.RepositoryModuleKt
import com.bank.domain.di.InteractionModuleKt
import com.bank.domain.model.templates.Template
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.p2p.P2pGetFeeUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pProcessUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.error.NoParameterFoundException
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Each case casts p1 and p2 to fixed types, so invoking an instance with arguments meant for
 * another case throws ClassCastException.
 */
class ModuleDispatcher(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Once the accumulator is true it stays true, so a fold that starts from false
                // ends true if any element is a CoroutineStore.
                val accumulator = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                accumulator || element is CoroutineStore
            }
            1 -> DatabaseModuleKt.provideDesignDao(p1 as Scope, p2 as ParametersHolder)
            2 -> InteractionModuleKt.provideConfirmPayment(p1 as Scope, p2 as ParametersHolder)
            3 -> InteractionModuleKt.provideApiSendLocation(p1 as Scope, p2 as ParametersHolder)
            4 -> InteractionModuleKt.provideApiGetLimitsCard(p1 as Scope, p2 as ParametersHolder)
            5 -> InteractionModuleKt.provideApiGpayWallet(p1 as Scope, p2 as ParametersHolder)
            6 -> {
                val viewModel = p1 as Scope
                val it = p2 as ParametersHolder
                // Each dependency is resolved from the scope by class, with no qualifier and no
                // parameters. The nine results go to the P2pSelectSenderViewModel constructor by
                // position, so their order must match its parameter list.
                val sendersUseCase = viewModel.get(P2pGetSendersUseCase::class, null, null) as P2pGetSendersUseCase
                val feeUseCase = viewModel.get(P2pGetFeeUseCase::class, null, null) as P2pGetFeeUseCase
                val processUseCase = viewModel.get(P2pProcessUseCase::class, null, null) as P2pProcessUseCase
                val templatesUseCase = viewModel.get(TemplatesUseCase::class, null, null) as TemplatesUseCase
                val cardsAndAccountsUseCase = viewModel.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase
                val getTransactionGroupsUseCase = viewModel.get(TransactionUseCase::class, null, null) as TransactionUseCase
                val getIsShowCoinsUseCase = viewModel.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
                val isCashBackExistsUseCase = viewModel.get(CashBackUseCase::class, null, null) as CashBackUseCase
                val getAccountsUseCase = viewModel.get(GetAccountsUseCase::class, null, null) as GetAccountsUseCase
                P2pSelectSenderViewModel(sendersUseCase, feeUseCase, processUseCase, templatesUseCase, cardsAndAccountsUseCase, getTransactionGroupsUseCase, getIsShowCoinsUseCase, isCashBackExistsUseCase, getAccountsUseCase)
            }
            7 -> {
                val viewModel = p1 as Scope
                val it = p2 as ParametersHolder
                val templateClass = Template::class
                // Only values[0] is read; any further injected parameters are ignored.
                val values = it.values
                // The template is the first injected parameter.
                if (values.size <= 0) {
                    // With no injected values, this fails with Koin's NoParameterFoundException
                    // naming the Template type, rather than with an index error.
                    throw NoParameterFoundException(
                        "Can't get injected parameter #0 from " + it + " for type '" + KClassNames.fullName(templateClass) + "'"
                    )
                }
                // A first parameter that is not a Template throws ClassCastException here.
                val template = values[0] as Template
                // Only the template comes from the injected parameters; the five use cases are
                // resolved from the scope.
                ReceiverViewModel(template, (viewModel.get(P2pGetSendersUseCase::class, null, null) as P2pGetSendersUseCase), (viewModel.get(TemplatesUseCase::class, null, null) as TemplatesUseCase), (viewModel.get(P2pGetItemsUseCase::class, null, null) as P2pGetItemsUseCase), (viewModel.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase), (viewModel.get(UtilitiesUseCase::class, null, null) as UtilitiesUseCase))
            }
            8 -> {
                val viewModel = p1 as Scope
                // This case never reads p2, so any parameters passed in are unused.
                val getIsShowCoinsUseCase = viewModel.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase
                IncreaseCreditLimitState(getIsShowCoinsUseCase)
            }
            // Index 9 builds the rate repository, and the else branch turns every index outside 0
            // to 9 into the confirm-payment repository.
            9 -> RepositoryModuleKt.provideRateRepository(p1 as Scope, p2 as ParametersHolder)
            else -> RepositoryModuleKt.provideConfirmPaymentRepository(p1 as Scope, p2 as ParametersHolder)
        }
    }
}
