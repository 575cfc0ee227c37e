/*
 * Zero-argument function that, when invoked, calls loadRequest on the owner with the captured
 * transaction.
 */
package com.bank

class LoadRequestAction(val owner: TransactionLoader, val transaction: Transaction) : Function0<Unit> {

    override fun invoke() {
        owner.loadRequest(transaction)
    }
}
