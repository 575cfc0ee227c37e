package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.fcm.FcmUseCase

/**
 * Shared by the payment confirmation screens of one activity: [result] carries the transaction a
 * confirmation ended with, until the screen that goes on with it clears it; [preferences] holds
 * the pending 3DS requests.
 */
class PaymentViewModel(
    val preferences: FcmUseCase
) : ViewModel() {

    val result = MutableLiveData<ConfirmPaymentResult?>()
}
