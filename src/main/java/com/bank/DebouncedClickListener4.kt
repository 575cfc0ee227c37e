package com.bank

import android.view.View

/**
 * View.OnClickListener, защищающий от быстрых повторных кликов
 *
 * При клике:
 *  - блокирует view через [ViewUtils.disableClick];
 *  - вызывает действие фрагмента, если оно задано;
 *  - через 400 мс возвращает кликабельность обратно
 */
class DebouncedClickListener4(
    private val target: OpenCreditCardWaitingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view stays unclickable until the runnable runs 400 ms later, which blocks double
        // taps.
        ViewUtils.disableClick(view)
        // If dataHolder is null, the click only toggles clickability.
        target.dataHolder?.onClick()
        // The runnable is posted on the view, so it only runs while the view has a handler.
        view.postDelayed(ClickReenableRunnable(view), 400L)
    }

    /**
     * Runnable, возвращающий кликабельность view через [ViewUtils.enableClick]
     */
    private class ClickReenableRunnable(
        private val view: View
    ) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
