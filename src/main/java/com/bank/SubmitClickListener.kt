/*
 * On a submit click, opens DepositInfoFragment with the unused amount, term unit and period text,
 * but only when the amount is positive and a deposit is selected.
 */
package com.bank

import android.view.View

class SubmitClickListener(
    val fragment: DepositAmountFragment,
):android.view.View.OnClickListener{
    override fun onClick(it: View) {
        // The clicked view is disabled at once and re-enabled 400 ms later whether or not
        // navigation happened, which blocks repeated taps during that window.
        ViewUtils.disable(it)
        val f = fragment
        val cal = f.unusedAmount
        if (cal>0 && f.getViewModel().selectedDeposit != null) {
            val prev = f.requireActivity()
            FragmentNavigator.prepare(prev)
            val amount = f.unusedAmount.toString()
            val term = f.termUnit
            val format = f.periodText
            val toDeposit = DepositInfoFragment.Companion.newInstance(amount,term, format)
            FragmentUtilsKt.navigate(f,toDeposit)
        }
        // Re-enables the view shortly after the click
        it.postDelayed({ViewUtils.enable(it)},400)
    }
}
