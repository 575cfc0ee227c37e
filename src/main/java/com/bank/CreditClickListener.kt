/*
 * Opens the repay-credit screen for the fragment's current credit on click, keeping the view
 * disabled for 400 ms to absorb repeat taps.
 */
package com.bank

import android.view.View

class CreditClickListener(@JvmField val fragment: CreditDetailsFragment) : View.OnClickListener
{
    
    public override fun onClick(view: View)
    {
        ViewUtils.disableClick(view)
        val credit = this.fragment.customerCredit
        if (credit != null) 
        {
            val contractId = credit.contractLoanID
            if (contractId != null) 
            {
                val re = contractId.toInt()
                val rePayFragment = RePayCreditFragment()
                val value = this.fragment.design
                rePayFragment.setArgs(CreditDetailsArgs2(re, value))
                FragmentNavigator.addFragment(this.fragment.requireActivity(), rePayFragment)
            }
        }
        // Posted on every path, so the view is re-enabled even when there is no credit or no
        // contract id.
        view.postDelayed(CreditClickFeedbackTask(view), 400L)
    }
    
    class CreditClickFeedbackTask(@JvmField val view: View) : Runnable
    {
        
        public override fun run()
        {
            ViewUtils.enableClick(view)
        }
    }
}
