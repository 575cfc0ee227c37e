/*
 * Forwards each tap to the fragment's more-info view model and blocks further taps on the view for
 * 400 ms.
 */
package com.bank

import android.view.View

class ButtonClickListener2(
    private val fragment: IncreaseCreditLimitMoreInfoFragment
):View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.moreInfoViewModel.onButtonClicked()
        view.postDelayed({ view.enable() }, 400L)
    }

}
