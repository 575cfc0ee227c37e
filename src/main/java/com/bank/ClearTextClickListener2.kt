/*
 * Clears the search input on click, calling enable on the clicked view again 400 ms later.
 */
package com.bank

import android.view.View

class ClearTextClickListener2(private val binding: FragmentReferralMainBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        binding.etSearchInput.setText("")
        view.postDelayed({
            view.enable()
        }, 400L)
    }
}
