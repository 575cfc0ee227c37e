/*
 * Holds settings state. The language, coin-display, biometric-password and blur-settings LiveData
 * are taken once from their use cases at construction, and LiveEvent fields carry results and
 * signals. Calling logout collects the logout use case's flow and forwards each result to
 * profileLogoutResult.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.bank.domain.model.Result
import com.bank.domain.model.profile.LogoutProfile
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.GetBiometricEncryptedPasswordLiveDataUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.GetLanguageLiveDataUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.settings.SetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.SetLanguageUseCase
import kotlinx.coroutines.flow.collectLatest

class SettingsViewModel(
    private val deleteProfileUseCase: LogoutProfileUseCase,
    private val setLanguageUseCase: SetLanguageUseCase,
    getLanguageLiveDataUseCase: GetLanguageLiveDataUseCase,
    isShowCoinsUseCase: GetIsShowCoinsUseCase,
    private val setIsShowCoinsUseCase: SetIsShowCoinsUseCase,
    val setIsMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    getBiometricEncryptedPasswordLiveDataUseCase: GetBiometricEncryptedPasswordLiveDataUseCase,
    val biometricManager: AnalyticsService,
    val fcmUseCase: FcmUseCase,
    private val blurSettingsUseCase: BlurSettingsUseCase,
) : ViewModel() {

    /**
     * Each use case is invoked only once, here, so the view model keeps the same LiveData
     * instances for its whole lifetime.
     */
    val biometricPasswordLiveData = getBiometricEncryptedPasswordLiveDataUseCase()
    val isShowCoinsLiveData = isShowCoinsUseCase()
    /**
     * The current language code; null until one is stored.
     */
    val languageLiveData = getLanguageLiveDataUseCase()
    val blurSettingsLiveData = blurSettingsUseCase.blurSettings
    val biometricEnabledState = LiveEvent<Boolean>()
    /**
     * This receives whatever Result the logout flow emits, whether it is a success or a
     * Result.Error.
     */
    val profileLogoutResult = LiveEvent<Result<LogoutProfile>>()
    val errorState = LiveEvent<Result.Error>()
    val refreshSignal = LiveEvent<Unit>()
    val deleteResult = LiveEvent<Result<Unit>>()

    suspend fun logout() {
        // logout suspends until the flow completes, so it must be called from a coroutine scope.
        // collectLatest cancels the handling of a result when a newer one arrives.
        deleteProfileUseCase.invoke().collectLatest { result ->
            profileLogoutResult.value = result
        }
    }
}
