/*
 * Click listener that ignores the clicked view and asks the owning fragment to navigate back.
 */
package com.bank

import android.view.View

class ViewClickForwarder(
    val owner: SelectExchangeCurrencyFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.navigateBack()
    }
}
