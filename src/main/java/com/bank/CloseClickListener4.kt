/*
 * Disables the tapped view, tells the credit view model that close was clicked, and re-enables the
 * view 400 ms later.
 */
package com.bank

import android.view.View

class CloseClickListener4(
    private val owner: IncreaseCreditLimitLocationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        owner.creditViewModel.onCloseClicked()

        view.postDelayed(CloseClickReenabler(view), 400)
    }
}
