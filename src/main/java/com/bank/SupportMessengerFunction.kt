/*
 * Function reference that takes a Messenger and stores it as selectedMessenger on the
 * SupportFragment receiver. It then opens the messenger's link directly for the main channel, or
 * otherwise asks the view model to select it by id.
 */
package com.bank

import kotlin.jvm.internal.FunctionReference
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment
import com.bank.domain.model.messenger.Messenger

class SupportMessengerFunction(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReference(i, o, c, s, s1, i1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Both casts throw ClassCastException if the argument is not a Messenger or the bound
        // receiver is not a SupportFragment.
        val messenger = p1 as Messenger
        val support = receiver as SupportFragment
        support.selectedMessenger = messenger
        if (messenger.isMainChannel) {
            support.openLink(messenger.link)
        } else {
            support.viewModel.selectMessenger(messenger.id)
        }
    }
}
