/*
 * Disables the clicked view, forwards the click to the fragment's view model and re-enables the
 * view 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener10(
    private val fragment: IncreaseCreditLimitMoreInfoFragment
): View.OnClickListener{

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        fragment.moreInfoViewModel.onClick()
        view.postDelayed({ ViewUtils.enableView(view) }, 400)
    }

}
