/*
 * Timer tick that lowers the view model's Running countdown by one and posts Idle when it hits
 * zero; any other state is left as it is.
 */
package com.bank

import java.util.TimerTask

class CountdownTask(val viewModel: ConfirmPaymentViewModel2) : TimerTask() {

    override fun run() {
        val state = viewModel.stateLive.value
        if (state is ConfirmPaymentViewModel2.Running) {
            val millis = state.timeMillis - 1L
            if (millis == 0L) {
                viewModel.stateLive.postValue(ConfirmPaymentViewModel2.Idle)
            } else {
                viewModel.stateLive.postValue(ConfirmPaymentViewModel2.Running(millis))
            }
        }
    }
}
