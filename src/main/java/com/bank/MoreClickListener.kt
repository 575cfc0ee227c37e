package com.bank

import android.view.View

/** View.OnClickListener, отправляющий событие [WidgetType.PRODUCTS] и защищающий от быстрых повторных кликов */
class MoreClickListener(
    private val onMoreClick: ResultObserver7?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Blocks the view before the callback runs, so taps within 400 ms are ignored.
        ViewUtils.disableClick(view)
        // A null callback is allowed. The click then only toggles clickability.
        onMoreClick?.invoke(WidgetType.PRODUCTS)
        view.postDelayed(MoreClickReenableRunnable(view), 400L)
    }

    /** Runnable, возвращающий кликабельность view через [ViewUtils.enableClick] */
    private class MoreClickReenableRunnable(
        private val view: View
    ) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
