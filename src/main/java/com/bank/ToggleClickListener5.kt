/*
 * On click, sets the fragment's backStepFlag and only then asks it to apply the card selection.
 */
package com.bank

import android.view.View

class ToggleClickListener5(private val owner: OpenCreditCardSwitchFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.backStepFlag = true
        owner.applyCardSelection(owner, true)
    }
}
