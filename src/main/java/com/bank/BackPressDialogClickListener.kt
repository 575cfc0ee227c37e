/*
 * Same back-press click handling, bound to the contacts top-up screen, with the view re-enabled
 * 400 ms after each tap.
 */
package com.bank

import android.view.View

class BackPressDialogClickListener(private val fragment: TopUpPhoneContactsFragment) :
    View.OnClickListener {


    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().onBackPressed()
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400L)
    }
}
