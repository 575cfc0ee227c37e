package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.LambdaBase

/**
 * Returns the fragment itself as the owner for fragment-scoped view models.
 */
class FragmentOwnerProvider(val fragment: SelectSenderFragment) :
    LambdaBase<SelectSenderFragment>(0), () -> SelectSenderFragment {

    override fun invoke(): SelectSenderFragment {
        return fragment
    }
}
