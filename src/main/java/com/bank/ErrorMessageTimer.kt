/*
 * Hides the owner's error message once, five seconds after start; the interval equals the
 * duration, so no tick does any work.
 */
package com.bank

import android.os.CountDownTimer

class ErrorMessageTimer(val owner: ErrorMessageFragment) : CountDownTimer(5000L, 5000L) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        owner.tvErrorMessage.hide()
    }
}
