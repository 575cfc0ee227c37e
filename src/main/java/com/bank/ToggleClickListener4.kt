/*
 * Handles a tap on a switch-form button and blocks repeat taps by re-enabling the view only 400 ms
 * later. The fragment's viewModelFactory supplies the main fragment as its target and a question
 * id as its argument. When backStepFlag is true, "true" is stored as the answer to that question.
 * Otherwise an address form opens with a left animation and gets an AddressFormListener for the
 * same question. When viewModelFactory is null, only the disable and re-enable happen.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.domain.model.design.Design

class ToggleClickListener4(@JvmField val fragment: OpenCreditCardSwitchFormFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)

        // A null backStepFlag takes the address-form path, the same as false.
        if (fragment.backStepFlag == true) {
            fragment.viewModelFactory?.let {
                val mainFragment = it.target as OpenCreditCardMainFragment
                val questionId = it.argument as String
                OpenCreditCardMainFragment.putAnswer(mainFragment, questionId, "true")
            }
        } else {
            val weakRef = fragment.viewModelFactory
            weakRef?.let { mess ->
                val mainFragment = mess.target as OpenCreditCardMainFragment
                val design: Design? = mainFragment.design
                val addressFragment = OpenCreditCardAddressFormFragment()
                // Arguments are set only when the main fragment has a design.
                design?.let {
                    addressFragment.withArgs { DispatchFunction(it, 21).invoke(this) }
                }
                addressFragment.router = AddressFormListener(mainFragment, mess.argument as String)
                mainFragment.replaceWithLeftAnimation(addressFragment)
            }
        }

        v.postDelayed(ToggleClickRunnable(v), 400L)
    }

    class ToggleClickRunnable(@JvmField val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
