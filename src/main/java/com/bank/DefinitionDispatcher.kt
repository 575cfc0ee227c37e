/*
 * Routes a two-argument call to one of eleven branches, chosen by the integer kind fixed at
 * construction. Kind 0 merges a coroutine context with one element. Kinds 1 to 5, kind 9 and every
 * other value pass the InjectionScope and ParametersHolder to a provide function. Kinds 6 to 8
 * build a view model by resolving each constructor dependency from the scope by class. Both
 * arguments are typed Any?, so a mismatched argument fails with ClassCastException only when the
 * call runs.
 */
package com.bank

import com.bank.data.di.provideBankRepository
import com.bank.data.di.provideProfileRepository
import com.bank.data.di.provideTransactionsAccountDao
import com.bank.domain.di.provideExchangeGetSenders
import com.bank.domain.di.provideLimits
import com.bank.domain.di.provideSetMainCard
import com.bank.domain.di.provideYourPositionInfo
import com.bank.domain.usecase.bankInfo.GetBankInfoCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.p2p.P2pGetInputStateUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.p2p.P2pGetSendersUseCase
import com.bank.domain.usecase.p2p.P2pPaymentCardByPhoneUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.templates.GetAllP2pItemsUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder

/**
 * kind never changes, so one instance always takes the same branch; any value outside 0 to 9,
 * negatives included, falls through to provideBankRepository instead of failing.
 */
class DefinitionDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * overloadMarker is the accumulated context for kind 0 and the InjectionScope for every other
     * kind; arg is the element for kind 0 and the ParametersHolder for the provider kinds, and
     * kinds 6 to 8 ignore it.
     */
    override fun invoke(overloadMarker: Any?, arg: Any?): Any? = when (kind) {
        // Folds one element into the accumulated context
        0 -> (overloadMarker as CoroutineContext).plus(arg as CoroutineContext.Element)
        // Kinds 1 to 5 pass both arguments through unchanged, so any use of the parameters happens
        // inside the provide functions.
        1 -> provideTransactionsAccountDao(overloadMarker as InjectionScope, arg as ParametersHolder)
        2 -> provideSetMainCard(overloadMarker as InjectionScope, arg as ParametersHolder)
        3 -> provideYourPositionInfo(overloadMarker as InjectionScope, arg as ParametersHolder)
        4 -> provideLimits(overloadMarker as InjectionScope, arg as ParametersHolder)
        5 -> provideExchangeGetSenders(overloadMarker as InjectionScope, arg as ParametersHolder)
        // Each dependency is looked up by its Java class turned into a Kotlin class, with the two
        // other get arguments null. After the first cast, overloadMarker is smart-cast, so the
        // later get calls need no cast. Argument order must match P2pViewModel's constructor.
        6 -> P2pViewModel((overloadMarker as InjectionScope).get(ClassReflection.factory.kotlinClassOf(P2pGetItemsUseCase::class.java), null, null) as P2pGetItemsUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(P2pGetInputStateUseCase::class.java), null, null) as P2pGetInputStateUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(GetAllP2pItemsUseCase::class.java), null, null) as GetAllP2pItemsUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(SyncTemplatesUseCase::class.java), null, null) as SyncTemplatesUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(P2pPaymentCardByPhoneUseCase::class.java), null, null) as P2pPaymentCardByPhoneUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(P2pGetSendersUseCase::class.java), null, null) as P2pGetSendersUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(GetProfileUseCase::class.java), null, null) as GetProfileUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(GetBankInfoCase::class.java), null, null) as GetBankInfoCase)
        // TemplatesViewModel looks up three of the same use case types as kind 6:
        // P2pGetItemsUseCase, GetProfileUseCase and GetBankInfoCase.
        7 -> TemplatesViewModel((overloadMarker as InjectionScope).get(ClassReflection.factory.kotlinClassOf(TemplatesUseCase::class.java), null, null) as TemplatesUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(P2pGetItemsUseCase::class.java), null, null) as P2pGetItemsUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(UtilitiesUseCase::class.java), null, null) as UtilitiesUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(GetProfileUseCase::class.java), null, null) as GetProfileUseCase, overloadMarker.get(
            ClassReflection.factory.kotlinClassOf(GetBankInfoCase::class.java), null, null) as GetBankInfoCase)
        // This branch needs only one dependency.
        8 -> IncreaseCreditLimitViewModel((overloadMarker as InjectionScope).get(ClassReflection.factory.kotlinClassOf(IncreaseCreditLimitUseCase::class.java), null, null) as IncreaseCreditLimitUseCase)
        // Kind 9 and the fallback branch both delegate with the same two arguments as kinds 1 to
        // 5.
        9 -> provideProfileRepository(overloadMarker as InjectionScope, arg as ParametersHolder)
        else -> provideBankRepository(overloadMarker as InjectionScope, arg as ParametersHolder)
    }
}
