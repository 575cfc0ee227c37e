package com.bank

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase

import java.util.Timer

class ConfirmPaymentViewModel2(
    val cardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val confirmPaymentUseCase: ConfirmPaymentUseCase,
    val applicationBroadcastRepository: ApplicationBroadcastRepository
) : ViewModel() {

    /**
     * Timeout length in seconds, presumably for the confirmation timer.
     */
    val timeoutSeconds = 45L

    val messageLiveData = MutableLiveData<String>()

    /**
     * Same instance as messageLiveData, exposed under a second name.
     */
    val message = messageLiveData

    /**
     * One-shot events so results are not redelivered to new observers.
     */
    val confirmResult = LiveEvent<Result<ConfirmPaymentDomain>>()

    val unitResult = LiveEvent<Result<Unit>>()

    val smsBroadcast = applicationBroadcastRepository.getSmsBroadcast().asLiveData()

    /**
     * State is Idle or RunningState with the remaining time.
     */
    val stateLive = MediatorLiveData<State2>()
    val state = stateLive

    val cardsAndAccountsResult = LiveEvent<Result<CardsAndAccounts>>()

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var timer: Timer

    sealed class State2 {

        object Idle : State2()

        data class RunningState(
            val time: Long
        ) : State2()
    }
}
