package com.bank

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.TransactionsCardDao_Impl

// kind 0 stores the url into argument bundles, any other kind runs the card transaction query
class TransactionCardQueryFunction(private val url: String, private val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * p1 must be a Bundle when kind is 0 and a SQLiteConnection otherwise, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val bundle = p1 as Bundle
                // Overwrites any earlier value stored under "udb_url" in the same bundle.
                bundle.putString("udb_url", url)
                Unit
            }
            else -> TransactionsCardDao_Impl.runGetTransactionFromCard(url, p1 as SQLiteConnection)
        }
}
