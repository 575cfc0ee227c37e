/*
 * Builds an object chosen by the integer kind fixed at construction, from two untyped arguments.
 * Most kinds cast the first argument to a Koin Scope. Kinds 0–3 and 10 pass the scope and
 * parameters to external factory functions. Kind 4 builds a ResourceProvider, and kinds 6–9 create
 * view models from use cases resolved in the scope. A wrong argument type makes the cast throw a
 * ClassCastException.
 */
package com.bank

import com.bank.data.di.createRepositoryEntry
import com.bank.data.di.createRepositoryService
import com.bank.domain.di.createInteractionComponent
import com.bank.domain.di.createInteractionDependency
import com.bank.domain.di.createInteractionEntry
import com.bank.domain.di.createInteractionService
import com.bank.domain.usecase.card.ChangeCardPinUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase
import ua.nortazo.hubapp.presentation.orderdetails.cardShape
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * kind selects the branch in invoke, and a kind outside 0–10 falls through to the
 * repository-service factory.
 */
class DefinitionDispatcher2(private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0  -> createInteractionEntry(p1 as Scope, p2 as ParametersHolder)
        1  -> createInteractionService(p1 as Scope, p2 as ParametersHolder)
        2  -> createInteractionComponent(p1 as Scope, p2 as ParametersHolder)
        3  -> createInteractionDependency(p1 as Scope, p2 as ParametersHolder)
        4 -> {
            val scope = p1 as Scope
            // This cast produces no value, but it still throws if the parameters argument is not a
            // ParametersHolder.
            p2 as ParametersHolder
            // All three values come from the resources of the context resolved from the scope.
            ResourceProvider(
                scope.resolveContext().resources.assets,
                scope.resolveContext().resources.displayMetrics,
                scope.resolveContext().resources.configuration
            )
        }
        // Kind 5 expects an Int and a list instead of a scope and parameters. It reads cardShape
        // and returns Unit rather than a built object.
        5  -> {
            p1 as Int
            p2 as List<*>
            cardShape
            Unit
        }
        // Kinds 6–9 use only the scope, so the second argument is never cast and may be anything.
        6 -> {
            val scope = p1 as Scope
            scope.get<ChangeCardPinUseCase>()
                .let { CardSettingsViewModel(it) }
        }

        7 -> {
            val scope = p1 as Scope
            // The three transfer use cases are resolved in order (check, perform, status) and
            // passed to AccountsViewModel in that order.
            scope.get<CheckTransferUseCase>()
                .let { check ->
                    scope.get<PerformTransferUseCase>()
                        .let { perform ->
                            scope.get<StatusTransferUseCase>()
                                .let { status -> AccountsViewModel(check, perform, status) }
                        }
                }
        }

        8 -> {
            val scope = p1 as Scope
            scope.get<IsMaskedBalanceUseCase>()
                .let { mask ->
                    scope.get<BlurSettingsUseCase>()
                        .let { blur -> AccountViewModel(mask, blur, scope.get()) }
                }
        }

        9 -> {
            val scope = p1 as Scope
            scope.get<CashBackUseCase>()
                .let { CashBackViewModel(it) }
        }

        10 -> createRepositoryEntry(p1 as Scope, p2 as ParametersHolder)
        else -> createRepositoryService(p1 as Scope, p2 as ParametersHolder)
    }
}
