/*
 * Disables the tapped view, asks the fragment's view model to submit, then re-enables the view
 * after 400 ms.
 */
package com.bank

import android.view.View

class ActionClickListener(
    val fragment: EarlyTerminationDepositFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)

        EarlyTerminationDepositFragment.Companion
        fragment.viewModel.submit()
        view.postDelayed(
            {
                ViewUtils.enableClicks(view)
            },
            400,
        )
    }
}
