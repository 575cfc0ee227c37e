/*
 * Acts as a function reference bound to a PayHistoryFragment. For a selected payment, it builds a
 * CommunalTransactionRequest from the account number and the operation id, puts it into the
 * arguments of a new TransactionDetailsFragment together with the code 22, and replaces the
 * history screen with a left-slide animation.
 */
package com.bank

import com.bank.domain.model.utilities.CommunalTransactionRequest
import com.bank.domain.model.utilities.Payments

/**
 * Ссылка на функцию экрана истории платежей: открывает детали транзакции по выбранному платежу.
 */
class OpenTransactionDetailsReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (Payments) -> Unit {
    override fun invoke(p1: Payments) {
        // The bound receiver must be a PayHistoryFragment; any other receiver fails with
        // ClassCastException.
        val fragment = receiver as PayHistoryFragment
        val historyCompanion = PayHistoryFragment.Companion
        val detailsCompanion = TransactionDetailsFragment.Companion
        // The operation id is passed as text, for example 123 becomes "123".
        val request = CommunalTransactionRequest(p1.accountNum, p1.operID.toString())
        val detailsFragment = TransactionDetailsFragment()
        BottomSheetHelper.setArgs(detailsFragment, CallbackDispatcher2(request, 22))
        BottomSheetHelper.replaceWithLeftAnimation(fragment, detailsFragment)
    }
}
