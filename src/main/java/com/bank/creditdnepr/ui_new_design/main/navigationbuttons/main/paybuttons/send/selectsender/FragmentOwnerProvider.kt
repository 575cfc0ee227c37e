/*
 * Returns the SelectSenderFragment given at construction; PaymentViewModelLazy and
 * PaymentViewModelStoreProvider read the fragment through it.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import kotlin.jvm.internal.Lambda

class FragmentOwnerProvider(val fragment: SelectSenderFragment) :
    Lambda<SelectSenderFragment>(0), () -> SelectSenderFragment {

    override fun invoke(): SelectSenderFragment {
        return fragment
    }
}
