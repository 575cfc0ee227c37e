/*
 * Sends one untyped two-argument call to one of eleven numbered branches, chosen by the projectId
 * fixed at construction; any other id falls through to provideRepository. Each branch casts p1 and
 * p2 to the types it needs, so a caller that passes the wrong types gets a ClassCastException.
 * Most branches treat p1 as a Koin Scope and resolve constructor dependencies from it, while
 * branch 1 builds a pair from two brand objects. Because projectId never changes, a given instance
 * always runs the same branch.
 */
package com.bank

import android.content.Context
import com.bank.data.di.provideRepository
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.di.provideGetTransactionStatementPdf
import com.bank.domain.di.provideLogoutProfile
import com.bank.domain.di.provideP2pGetItems
import com.bank.domain.di.provideReIdentification
import com.bank.domain.di.provideReferral
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.contract.GetContractUseCase
import com.bank.domain.usecase.messenger.GetListMessengerUseCase
import com.bank.domain.usecase.messenger.GetMainMessengerUseCase
import com.bank.domain.usecase.messenger.SetMainMessengerUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import ua.telviro.data.rest.entities.api2.BrandsLanding
import ua.telviro.data.rest.entities.api2.BrandsLandingAlphabet
import ua.telviro.ui.brands.BrandsView
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Shared implementation of several two-argument factories; [projectId] selects which one runs.
 */
class DependencyFactory(private val projectId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (projectId) {
            0 -> {
                // Branches 0 and 7 to 10 read only p1 as the scope and ignore p2.
                val scope = p1 as Scope
                // Both dependencies are resolved from the scope with no qualifier and no
                // parameters, so the scope must already define Context and SecurePrefs or the
                // lookup fails.
                val context: Context = scope.get(Context::class, null, null)
                val prefs = scope.get<Any?>(SecurePrefs::class, null, null) as SecurePrefs
                AnalyticsService(prefs, context)
            }
            // This is the only branch that takes no Scope: p1 must be the alphabet and p2 the
            // landing, and swapping them fails the casts.
            1 -> BrandsView.createPair(
                p1 as BrandsLandingAlphabet,
                p2 as BrandsLanding
            )
            // Ids 2 to 6 pass both arguments on unchanged, with p2 as the ParametersHolder that
            // carries any parameters given at resolution time.
            2 -> provideGetTransactionStatementPdf(p1 as Scope, p2 as ParametersHolder)
            3 -> provideReferral(p1 as Scope, p2 as ParametersHolder)
            4 -> provideLogoutProfile(p1 as Scope, p2 as ParametersHolder)
            5 -> provideReIdentification(p1 as Scope, p2 as ParametersHolder)
            6 -> provideP2pGetItems(p1 as Scope, p2 as ParametersHolder)
            7 -> {
                val scope = p1 as Scope
                // Each use case is looked up by class alone, so the scope needs exactly one
                // unqualified definition for each of these four types.
                AccountDetailsViewModel(
                    scope.get(GetProfileUseCase::class, null, null),
                    scope.get(GetContractUseCase::class, null, null),
                    scope.get(GetAccountsUseCase::class, null, null),
                    scope.get(SharedEventRepository::class, null, null)
                )
            }
            8 -> {
                val scope = p1 as Scope
                // DocumentViewModel and CardViewModel (id 10) resolve the same first three
                // dependencies, so their definitions must be present for either branch to work.
                DocumentViewModel(
                    scope.get(DownLoadFileUseCase::class, null, null),
                    scope.get(RsaBCKeysUseKeys::class, null, null),
                    scope.get(SelectAuthDocUseCase::class, null, null),
                    scope.get(GetCardsAndAccountsUseCase::class, null, null)
                )
            }
            9 -> {
                val scope = p1 as Scope
                MessengerViewModel(
                    scope.get(GetListMessengerUseCase::class, null, null),
                    scope.get(GetMainMessengerUseCase::class, null, null),
                    scope.get(SetMainMessengerUseCase::class, null, null)
                )
            }
            10 -> {
                val scope = p1 as Scope
                // CardViewModel adds OpenCardUseCase and GetCardsUseCase after the three
                // dependencies it shares with DocumentViewModel.
                CardViewModel(
                    scope.get(DownLoadFileUseCase::class, null, null),
                    scope.get(RsaBCKeysUseKeys::class, null, null),
                    scope.get(SelectAuthDocUseCase::class, null, null),
                    scope.get(OpenCardUseCase::class, null, null),
                    scope.get(GetCardsUseCase::class, null, null)
                )
            }
            else -> provideRepository(p1 as Scope, p2 as ParametersHolder)
        }
    }
}
