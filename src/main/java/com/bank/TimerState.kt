package com.bank

/**
 * State of the OTP resend countdown posted by PhoneConfirmViewModel.
 */
sealed class TimerState

/**
 * Seconds still to wait before the code can be sent again.
 */
data class CountdownState(val seconds: Long) : TimerState()

/**
 * The countdown is over and the code can be sent again.
 */
object EmptyFunction : TimerState()
