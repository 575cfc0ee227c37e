/*
 * On click, disables the view, replaces the IBAN screen with a LoadingFragment using a left-slide
 * animation, and posts a runnable that enables the view again 400 ms later.
 */
package com.bank

import android.view.View

/**
 * Обработчик нажатия: открывает [LoadingFragment] и блокирует View на 400 мс.
 */
class ClickDebounceListener2(private val presenter: PutIbanPayInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        val loadingFragment = LoadingFragment()
        BottomSheetHelper.replaceWithLeftAnimation(presenter, loadingFragment)
        // The view stays disabled until this runnable runs 400 ms later.
        view.postDelayed(ClickDebounceRunnable(view), 400)
    }

    class ClickDebounceRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
