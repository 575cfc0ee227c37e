package com.bank

import android.os.SystemClock
import android.view.View
import java.util.UUID

class P2pSendClickListener(private val fragment: P2pFragment) :
    View.OnClickListener {
    /**
     * Метод срабатывает при нажатии кнопки, устанавливает таймер блокировки повторного нажатия кнопки
     * @param view - параметр отвечает за нажатую кнопку.
     * lastRequestTime - отвечает за замер времени для повторных нажатий в целях обеспечения 1 запроса в заданный время.
     */
    override fun onClick(view: View) {
        view.disable()
        fragment.viewModel.isMaskedBalanceVisible = false
        // At most one payment request per 1000 ms; taps inside that window are dropped, for
        // example a tap 700 ms after the previous request sends nothing.
        if (SystemClock.elapsedRealtime() - fragment.lastRequestTime > 1000) {
            fragment.lastRequestTime = SystemClock.elapsedRealtime()
            // A fresh random UUID is generated for each accepted request.
            fragment.viewModel.confirmP2pPaymentRequest(UUID.randomUUID().toString())
        }
        // The button is re-enabled after 400 ms even when the request was skipped.
        view.postDelayed(DebouncedClickRunnable(view), 400)
    }

    private class DebouncedClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
