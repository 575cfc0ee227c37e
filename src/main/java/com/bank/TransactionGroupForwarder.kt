package com.bank

import com.bank.domain.model.transaction.TransactionGroupDomain

class TransactionGroupForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    BoundMethodReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ), Function1<TransactionGroupDomain, Unit> {
    /**
     * The receiver must be a SelectValueFragment or the cast throws; with no listener the group is
     * dropped.
     */
    override fun invoke(p0: TransactionGroupDomain) {
        (this.receiver as SelectValueFragment).listener?.onValueSelected(p0)
    }
}
