package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileViewModel(private val getProfileUseCase: GetProfileUseCase,
                       val termsAndConditionsUseCase: TermsAndConditionsUseCase,
                       val fcmUseCase: FcmUseCase,  ): ViewModel() {

    /**
     * Exposed read-only as profile.
     */
    private val _profileState = LiveEvent<Result<List<Profile>>>()
    val profile: LiveEvent<Result<List<Profile>>> = _profileState

    private val _actionEvent = LiveEvent<Unit>()

    private val _fcmRegistrationState = LiveEvent<Result<Unit>>()
    val fcmRegistration: LiveEvent<Result<Unit>> = _fcmRegistrationState

    private val _creditMarketingState = LiveEvent<Result<CreditMarketingInfo>>()

    val termsVersion = "termsAndConditionsV3"

    private val _messageState = LiveEvent<String>()

    private var pageIndex = 0

    /** Taps on the profile logo since the last reset; ProfileFragment publishes the FCM token on the fifteenth. */
    var logoClickCount = 0

    /** The FCM token ProfileFragment copies to the clipboard. */
    val fcmTokenEvent = LiveEvent<String>()

    fun launchProfileCoroutine() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the work is cancelled when this ViewModel is cleared. The
            // refreshed profile reaches observers through subscribeProfileRoom.
            getProfileUseCase.subscribeProfile().collect()
        }
    }

    fun subscribeProfileRoom() {
        viewModelScope.launch {
            // buffer(2) lets the Room flow run up to two results ahead. collectLatest drops a
            // pending update once a newer one arrives. viewModelScope's main dispatcher keeps
            // setValue on the main thread.
            getProfileUseCase.subscribeProfileRoom().buffer(2).collectLatest {
                _profileState.setValue(it)
            }
        }
    }

}
