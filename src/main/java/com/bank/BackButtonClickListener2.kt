/*
 * On a back click, blocks clicks on the view, pops the back stack, and hides the keyboard 400 ms
 * later.
 */
package com.bank

import android.view.View

class BackButtonClickListener2(
    val fragment: OpenedDepositDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.blockClicks(v)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        v.postDelayed(KeyboardHideRunnable(v), 400)
    }
}
