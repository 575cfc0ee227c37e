/*
 * Puts two callbacks behind one Function1: receiver and argument are cast according to kind, so a
 * mismatched type fails with a ClassCastException when invoked.
 */
package com.bank

import com.bank.domain.model.messenger.Messenger
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference: kind 0 forwards errors, any other kind handles messenger clicks
class ErrorAndMessengerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (this.receiver as ErrorHandlerReceiver).onError(p1 as Throwable)
            else -> {
                val messenger = p1 as Messenger
                val dialog = this.receiver as MessengerBottomSheetDialog
                // Both branches open the link; only non-main channels also report the messenger
                // id, and only when a listener is set.
                if (messenger.isMainChannel) {
                    dialog.openMessengerLink(messenger.link)
                } else {
                    dialog.openMessengerLink(messenger.link)
                    dialog.listener?.onMessengerClick(messenger.id)
                }
            }
        }
    }
}
