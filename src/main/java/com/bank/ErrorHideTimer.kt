/*
 * Hides the owning OtherCardFragment's error view once, two seconds after start; ticks do nothing.
 */
package com.bank

import android.os.CountDownTimer

class ErrorHideTimer(@JvmField val owner: OtherCardFragment) : CountDownTimer(2000L, 2000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val errorView = owner.binding.tvError
        ViewUtils.hide(errorView)
    }
}
