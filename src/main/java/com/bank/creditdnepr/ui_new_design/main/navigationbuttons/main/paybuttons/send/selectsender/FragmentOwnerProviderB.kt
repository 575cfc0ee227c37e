package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.LambdaBase

/**
 * Returns the fragment itself as the owner for the transfer view model.
 */
class FragmentOwnerProviderB(val fragment: SelectSenderFragment) :
    LambdaBase<SelectSenderFragment>(0), () -> SelectSenderFragment {

    override fun invoke(): SelectSenderFragment {
        return fragment
    }
}
