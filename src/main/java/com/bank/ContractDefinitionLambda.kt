/*
 * Runs one of several factory bodies chosen by a fixed integer id, matching the two-argument
 * lambda shape that Koin definitions use. Ids 0 to 9 read the arguments as a Koin Scope and
 * ParametersHolder and return a dependency, either through a provide function or by building a
 * view model from use cases resolved in the scope. Any other id reads them as a ConcurrentSlots
 * state and a coroutine context element and returns the state, so it can act as a fold step over a
 * context. A wrong argument type fails with ClassCastException.
 */
package com.bank

import com.bank.data.di.provideLanguagePref
import com.bank.data.di.provideRepositoryM
import com.bank.data.di.provideRepositoryS
import com.bank.domain.di.provideDateCall
import com.bank.domain.di.provideCustomerCredits
import com.bank.domain.di.provideQuestionnairePersonalInfo
import com.bank.domain.di.provideListMessenger
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.iban.GetIbanLastPaymentUseCase
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ContractDefinitionLambda(private val id: Int) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        return when (id) {
            0 -> provideDateCall(p1 as Scope, p2 as ParametersHolder)

            1 -> provideCustomerCredits(p1 as Scope, p2 as ParametersHolder)

            2 -> provideQuestionnairePersonalInfo(p1 as Scope, p2 as ParametersHolder)

            3 -> provideListMessenger(p1 as Scope, p2 as ParametersHolder)

            4 -> provideLanguagePref(p1 as Scope, p2 as ParametersHolder)

            5 -> {
                val scope = p1 as Scope

                // Each use case is resolved with no qualifier and no parameters, so only its
                // default binding is used.
                CardLimitsViewModel(
                    scope.get(GetLimitsCardUseCase::class, null, null),
                    scope.get(GetCvvSettingsUseCase::class, null, null),
                    scope.get(GetProfileUseCase::class, null, null)
                )
            }

            6 -> {
                val scope = p1 as Scope

                IbanTemplatesViewModel(
                    scope.get(TemplatesUseCase::class, null, null),
                    scope.get(GetIbanLastPaymentUseCase::class, null, null)
                )
            }

            7 -> {
                val scope = p1 as Scope

                CreatePasswordViewModel(
                    scope.get(AuthCreateRepeatPasswordUseCase::class, null, null)
                )
            }

            8 -> provideRepositoryS(p1 as Scope, p2 as ParametersHolder)

            9 -> provideRepositoryM(p1 as Scope, p2 as ParametersHolder)

            else -> {
                // Switches each thread-context element to the state's context and records the old value
                val state = p1 as ConcurrentSlots
                val element = p2 as CoroutineContext.Element
                // Elements that are not ThreadStateElement leave the state unchanged.
                if (element is ThreadStateElement<*>) {
                    // If count is 2, the new value goes to slot 2 and count becomes 3; the arrays
                    // must already have room for every element.
                    val newState = element.updateThreadContext(state.context)
                    val index = state.count
                    state.values[index] = newState
                    state.count = index + 1
                    // The element is stored at the same index as its value so the two arrays stay
                    // paired.
                    @Suppress("UNCHECKED_CAST")
                    state.continuations[index] = element as ThreadStateElement<Any?>
                }
                state
            }
        }
    }
}
