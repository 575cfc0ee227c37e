/*
 * On click, first clears the owning fragment's backStepFlag, then calls applyCardSelection with
 * that fragment and false.
 */
package com.bank

import android.view.View

class ResetClickListener(private val owner: OpenCreditCardSwitchFormFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(owner) {
            backStepFlag = false
            applyCardSelection(this, false)
        }
    }
}
