/*
 * Re-enables a view when run; SupportClickListener posts it after 400 ms.
 */
package com.bank

import android.view.View

public class SupportClickRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        // Ввімкнути кнопку після таймера
        ViewUtils.enableView(view)
    }
}
