/*
 * Dispatches on type: 0 and 2 set testTagsAsResourceId on a semantics receiver, and 1 deletes all
 * deposits through a SQLite connection.
 */
package com.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.bank.data.database.dao.DepositsDao_Impl

class DeleteUntriggeredDepositsAction(val type: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.type) {
            0 -> (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            1 -> DepositsDao_Impl.runDeleteAllDeposits(p1 as SQLiteConnection)
            2 -> (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            // Formats the byte as two uppercase hex digits: 10 gives "0A".
            3 -> {
                "%02X".format(p1 as Byte)
            }
            else -> {
                // Any other code only casts the argument to String and returns Unit.
                p1 as String
                Unit
            }
        }
    }
}
