/*
 * Calls ViewUtils.blockClicks, sets the binding's editText to an empty string, then posts
 * ClearTextViewReleaseRunnable for 400 ms later.
 */
package com.bank

import android.view.View

class ClearTextClickListener5(val binding: EditTextBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        binding.editText.setText("")
        view.postDelayed(ClearTextViewReleaseRunnable(view), 400L)
    }
}
