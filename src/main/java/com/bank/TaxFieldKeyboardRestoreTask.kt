/*
 * Runnable that ends the click state on its view through ViewUtils.onClickEnd.
 */
package com.bank

import android.view.View

class TaxFieldKeyboardRestoreTask(
    val view: View
) : Runnable {
    override fun run() {
        ViewUtils.onClickEnd(view)
    }
}
