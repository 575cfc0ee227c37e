package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.confirm3ds.Confirm3Ds
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.usecase.confirm3ds.Confirm3DsUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import kotlinx.coroutines.launch

/**
 * The 3-D Secure confirmation screen's model: sends the pending request's authentication back and
 * follows the show-coins setting for the amounts.
 */
class Confirm3DsViewModel(
    private val confirm3DsUseCase: Confirm3DsUseCase,
    private val fcmUseCase: FcmUseCase,
    getIsShowCoinsUseCase: GetIsShowCoinsUseCase
) : ViewModel() {

    val showCoins: LiveData<Boolean> = getIsShowCoinsUseCase()

    val confirmResult = LiveEvent<Result<Confirm3Ds>>()

    /** Confirms the request with the payload's authentication; on success its push is marked read. */
    fun confirm(payload: SharedEvent.Payload3DS) {
        viewModelScope.launch {
            confirm3DsUseCase.confirmPending3dsRequest(
                payload.transactionId,
                payload.authenticationResult,
                payload.authenticationMethod,
                payload.authenticationId
            ).collect {
                if (it.status == Result.Status.SUCCESS) payload.messageId?.let(fcmUseCase::markNotificationAsRead)
                confirmResult.value = it
            }
        }
    }
}
