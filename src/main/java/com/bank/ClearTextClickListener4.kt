/*
 * Handles a click by disabling the clicked view, emptying the input, navigating back, then hiding
 * the keyboard 400 ms later.
 */
package com.bank

import android.view.View

class ClearTextClickListener4(
    val binding: PayHistoryBinding,
    val fragment: PutIbanPayInfoFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        binding.etInput.text?.clear()
        fragment.requireActivity().onBackPressed()
        v.postDelayed({ ViewUtils.hideKeyboard(v) }, 400)
    }
}
