/*
 * Zero-argument function whose kind picks one of two actions, casting the untyped arguments to
 * what that action needs.
 */
package com.bank

import ua.telviro.data.rest.entities.api2.cashback.AllCashBack
import ua.telviro.ui.cashback.expiration.invokeAccountAmountClick

class SwitchedFunction0(
    private val kind: Int,
    private val arg0: Any,
    private val arg1: Any,
) : Function0<Any?> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Kind 0 requires arg0 to be an AllCashBack and arg1 its callback, or the casts
                // throw.
                invokeAccountAmountClick(
                    arg0 as AllCashBack,
                    arg1 as Function1<AllCashBack?, Unit>
                )
            }

            else -> {
                // Any other kind applies insets to the binding's content before calling the
                // fragment's onStart.
                val binding: TopUpBinding = arg0 as TopUpBinding
                binding.content.root.applyInsets()
                (arg1 as TopUpPhoneAmountFragment).onStart()
            }
        }
}
