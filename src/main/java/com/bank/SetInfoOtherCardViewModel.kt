package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase

/**
 * View model of the top-up-by-other-card screen (OtherCardFragment), built by the bank SDK's Koin
 * definitions (TopUpPhoneFactories kind 5) from these three use cases.
 */
class SetInfoOtherCardViewModel(
    val templatesUseCase: TemplatesUseCase,
    val getSendersOtherCardUseCase: P2pGetSendersOtherCardUseCase,
    val getProfileUseCase: GetProfileUseCase
) : ViewModel() {

    /** Each value makes SetInfoOtherCardSubscribeProfile refresh the profile again. */
    val profileLiveData = LiveEvent<Unit>()

    /** Every result of the profile refresh (SetInfoOtherCardSubscribeProfile). */
    val profileResult = LiveEvent<Result<Unit>>()

    /** True once the typed card number is complete (16 digits); posted by CardNumberWatcher. */
    val cardNumberMasked = MutableLiveData<Boolean>()

    /** Error of the card number (null when there is none); posted by CardNumberWatcher. */
    val cardNumberError = MutableLiveData<CardErrorType?>()

    /** Error of the expiry date (null when there is none); posted by CardDateWatcher. */
    val cardDateError = MutableLiveData<CardErrorType?>()

    /** True when number, date and CVV are complete and neither has an error. */
    val formValid = MutableLiveData<Boolean>()
}
