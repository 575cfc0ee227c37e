/*
 * Backs a phone confirmation screen. A once-per-second countdown publishes timer states, while
 * resend and code submission collect use case flows in viewModelScope and push each result into
 * one-shot LiveEvents. The countdown starts in init from 120 seconds and runs on a java.util.Timer
 * background thread, which is why it publishes with postValue. onCleared cancels the timers.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PhoneConfirmViewModel(
    val applicationBroadcatRepository: ApplicationBroadcastRepository,
    val getUserPhoneUseCase: AuthGetUserPhoneUseCase,
    val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val resendOtpUseCase: AuthResendOtpUseCase,
    private val sendOtpUseCase: AuthSendOtpUseCase
) : ViewModel() {
    private lateinit var timer: Timer
    private var delayTimer: Timer? = null

    /**
     * Written by the timer thread and kept across restarts. startTimer does not reset it, so a
     * restart continues from the current value.
     */
    @Volatile
    private var secondsLeft = 120L

    private val supportPhone = "+380000000000"
    private val testOtp = "1111"

    val mutablePhone: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = mutablePhone

    private val timerState = MediatorLiveData<TimerState>()
    val timerStateLive: MediatorLiveData<TimerState> = timerState

    val messageResId: MutableLiveData<Int> = MutableLiveData()
    private val sendState: MutableLiveData<TimerState> = MutableLiveData()

    private val codeFlow = MutableStateFlow<String?>(null)

    val codeLive = codeFlow.asLiveData()

    val creditPattern: Pattern = Pattern.compile("https:\\/\\/bank\\.example\\/t\\?otp=[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789\\+\\/\\=]+")
    val nortazoPattern: Pattern = Pattern.compile("https:\\/\\/shop\\.example\\/t\\?otp=[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789\\+\\/\\=]+")

    val unitResult = LiveEvent<Result<Unit>>()
    private val screenResult = LiveEvent<Result<AuthScreen>>()
    val screenResultLive: LiveEvent<Result<AuthScreen>> = screenResult

    init {
        // Posts the full 120 before the first tick. The timer's first run has delay 0, so it then
        // posts 119 at once.
        timerState.postValue(CountdownState(120L))
        startTimer()
    }

    fun checkCode() {
        // Spaces are stripped so that a formatted number compares equal to supportPhone. On a
        // match, testOtp is emitted through codeLive.
        val phone = getUserPhoneUseCase().replace(" ", "")
        if (phone == supportPhone) {
            codeFlow.value = testOtp
        }
    }

    /** Asks for a new onboarding code; every result goes to unitResult. */
    fun resend() {
        viewModelScope.launch {
            resendOtpUseCase.resendOnboardOtp().collectLatest { unitResult.value = it }
        }
    }

    /** Sends the onboarding code once four digits are typed; the answer goes to screenResultLive. */
    fun changeTokenUseCase(code: String) {
        if (code.length == 4) {
            viewModelScope.launch {
                sendOtpUseCase.sendOnboardOtp(code).collectLatest { screenResult.value = it }
            }
        }
    }

    fun startTimer() {
        // On the first call, from init, the lateinit timer is still unset. Later calls cancel and
        // purge the old timer so that only the new task keeps ticking.
        if (::timer.isInitialized) {
            timer.cancel()
            timer.purge()
        }
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (secondsLeft > 0L) {
                        secondsLeft
                            .minus(1L)
                            .let { currentTimerValue ->
                                secondsLeft = currentTimerValue
                                // Worked example: at 1, the tick stores 0 and posts EmptyFunction
                                // instead of a countdown. After that, the outer check makes every
                                // later tick do nothing.
                                if (currentTimerValue == 0L) {
                                    timerState.postValue(EmptyFunction)
                                } else {
                                    timerState.postValue(CountdownState(currentTimerValue))
                                }
                            }
                    }
                }
            }, 0, 1000)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // init always sets timer, so this cancel never meets an uninitialized lateinit.
        timer.cancel()
        delayTimer?.cancel()
        delayTimer = null
    }

    companion object
}
