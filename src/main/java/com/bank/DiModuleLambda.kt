/*
 * Puts several two-argument factories into one function object and picks the factory by kind. Kind
 * 0 joins coroutine context elements into a string, and kind 2 delegates to the camera
 * encoder-profile fallback. The other kinds resolve dependencies from a Koin Scope, either through
 * provider functions or by building view models directly. Every argument is cast to the type its
 * kind expects, so a mismatched call throws ClassCastException.
 */
package com.bank

import androidx.camera.camera2.internal.compat.workaround.EncoderProfilesProviderFallback
import androidx.camera.core.impl.Quirks
import com.bank.data.di.createContentDataSource
import com.bank.data.di.provideRepositories
import com.bank.domain.di.provideGetAccountsForCard
import com.bank.domain.di.provideGetLanguageLiveData
import com.bank.domain.di.provideGetOrderCardStatus
import com.bank.domain.di.provideP2pGetFee
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.onboarding_progress.OnboardingProgressUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCase
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DiModuleLambda(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Works as a fold step. Example: "" and element A give "A"; then "A" and element B
            // give "A, B".
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            // Kinds 1 and 3 to 6 pass the Scope and ParametersHolder unchanged to their provider
            // function.
            1 -> {
                return createContentDataSource(p1 as Scope, p2 as ParametersHolder)
            }

            2 -> {
                return EncoderProfilesProviderFallback.a(p1 as String, p2 as Quirks)
            }

            3 -> {
                return provideGetOrderCardStatus(p1 as Scope, p2 as ParametersHolder)
            }

            4 -> {
                return provideGetAccountsForCard(p1 as Scope, p2 as ParametersHolder)
            }

            5 -> {
                return provideGetLanguageLiveData(p1 as Scope, p2 as ParametersHolder)
            }

            6 -> {
                return provideP2pGetFee(p1 as Scope, p2 as ParametersHolder)
            }

            // Kinds 7 to 10 read only the Scope, and p2 is ignored. Each use case is fetched with
            // no qualifier and no parameters, in the order the constructor takes them.
            7 -> {
                val scope = p1 as Scope
                // Needs ten bindings in the scope; if any one is missing, the lookup fails and no
                // view model is created.
                return SettingsViewModel(
                    scope.get(LogoutProfileUseCase::class, null, null) as LogoutProfileUseCase,
                    scope.get(SetLanguageUseCase::class, null, null) as SetLanguageUseCase,
                    scope.get(GetLanguageLiveDataUseCase::class, null, null) as GetLanguageLiveDataUseCase,
                    scope.get(GetIsShowCoinsUseCase::class, null, null) as GetIsShowCoinsUseCase,
                    scope.get(SetIsShowCoinsUseCase::class, null, null) as SetIsShowCoinsUseCase,
                    scope.get(IsMaskedBalanceUseCase::class, null, null) as IsMaskedBalanceUseCase,
                    scope.get(GetBiometricEncryptedPasswordLiveDataUseCase::class, null, null) as GetBiometricEncryptedPasswordLiveDataUseCase,
                    scope.get(AnalyticsService::class, null, null) as AnalyticsService,
                    scope.get(FcmUseCase::class, null, null) as FcmUseCase,
                    scope.get(BlurSettingsUseCase::class, null, null) as BlurSettingsUseCase
                )
            }

            8 -> {
                val scope = p1 as Scope
                return OnboardingProgressViewModel(
                    scope.get(OnboardingProgressUseCase::class, null, null) as OnboardingProgressUseCase
                )
            }

            9 -> {
                val scope = p1 as Scope
                return CardSwiftViewModel(
                    scope.get(GetCardSwiftRequisitesUseCase::class, null, null) as GetCardSwiftRequisitesUseCase
                )
            }

            10 -> {
                val scope = p1 as Scope
                // Resolves two use cases and a broadcast repository for the payment confirmation
                // view model.
                return ConfirmPaymentViewModel2(
                    scope.get(GetCardsAndAccountsUseCase::class, null, null) as GetCardsAndAccountsUseCase,
                    scope.get(ConfirmPaymentUseCase::class, null, null) as ConfirmPaymentUseCase,
                    scope.get(ApplicationBroadcastRepository::class, null, null) as ApplicationBroadcastRepository
                )
            }

            else -> {
                // Any kind not matched above, including negative values and values above 10, falls
                // through to the repository provider.
                return provideRepositories(p1 as Scope, p2 as ParametersHolder)
            }
        }
    }
}
