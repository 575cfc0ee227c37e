package com.bank

import com.bank.domain.model.transaction.TransactionGroupDomain

/** listener.onValueSelected of a SelectValueFragment, as a function the category adapter calls. */
class TransactionGroupForwarder(private val receiver: Any?) : (TransactionGroupDomain) -> Unit {
    /**
     * The receiver must be a SelectValueFragment or the cast throws; with no listener the group is
     * dropped.
     */
    override fun invoke(p0: TransactionGroupDomain) {
        (this.receiver as SelectValueFragment).listener?.onValueSelected(p0)
    }
}
