package com.bank

import android.view.View

/**
 Мы просто отключаем клики на View и включаем обратно через 400 мс.
 */
class ClickFeedbackReset(val view: View) : Runnable {
    /**
     * Posted with a delay by the click handler to undo its ViewUtils.disableClicks call.
     */
    override fun run() {
        ViewUtils.enableClicks(view)
    }
}
