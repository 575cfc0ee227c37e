package com.bank

import android.os.Bundle
import androidx.lifecycle.Observer
import com.bank.domain.model.utilities.CommunalTransactionRequest

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object the
 * selected callback works on. It also serves as a LiveData observer.
 */
class CallbackDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (kind) {
            22 -> {
                // The payment history request goes in as the transaction payload, which the
                // details screen reads as its incoming event.
                (p1 as Bundle).putParcelable("EXTRA_TRANSACTION_PAYLOAD", target as CommunalTransactionRequest)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
