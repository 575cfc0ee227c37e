/*
 * Looks up account transactions for a non-null query, throwing on null, using showCoinsValue.
 */
package com.bank

fun TransactionViewModel.transactionAccountFlatMapCoroutine(
    query: String?
) = transactionUseCase.getTransactionAccountQueryRoom(query!!, showCoinsValue)
