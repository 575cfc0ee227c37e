package com.bank

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase

import java.util.Timer
import kotlinx.coroutines.launch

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
     * State is Idle, Running with the remaining time, or Stopped.
     */
    val stateLive = MediatorLiveData<State2>()
    val state = stateLive

    val cardsAndAccountsResult = LiveEvent<Result<CardsAndAccounts>>()

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var timer: Timer

    /** Sends the typed code; each result of the confirmation goes to [confirmResult]. */
    fun verify(otp: String) {
        viewModelScope.launch {
            SendOtpCoroutine2(this@ConfirmPaymentViewModel2, otp)
        }
    }

    /** Asks for a new code; the outcome goes to [unitResult]. */
    fun resendOtp() {
        viewModelScope.launch {
            confirmPaymentUseCase.resendOtp().collect {
                unitResult.value = it
            }
        }
    }

    /**
     * Counts the resend timeout down from timeoutSeconds: state is Running with the time left,
     * lowered once a second by CountdownTask, and Idle when it runs out. A countdown already
     * running is cancelled first.
     */
    fun startTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
            timer.purge()
        }
        stateLive.value = Running(timeoutSeconds)
        timer = Timer().apply { scheduleAtFixedRate(CountdownTask(this@ConfirmPaymentViewModel2), 1000L, 1000L) }
    }

    override fun onCleared() {
        if (::timer.isInitialized) timer.cancel()
        super.onCleared()
    }

    /** Resend-timer state: Idle, Running with the time left, or Stopped. */
    abstract class State2

    object Idle : State2()

    data class Running(
        val timeMillis: Long
    ) : State2()

    object Stopped : State2()
}
