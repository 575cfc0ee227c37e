/*
 * Click handler that disables the view, empties etInput, and then calls owner.onInputCleared. The
 * field is cleared before the callback, so the fragment already sees empty text. The view is
 * re-enabled 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class ClearTextClickListener3(
    val binding: CardDetailsBinding,
    val owner: CardDetailsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        binding.etInput.setText("")
        owner.onInputCleared()
        v.postDelayed({ v.enable() }, 400L)
    }
}
