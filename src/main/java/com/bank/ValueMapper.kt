/*
 * Bundles several unrelated one-argument functions into one class and picks the body by caseIndex
 * on each call, casting the argument to the type that body needs. An argument of the wrong type
 * throws ClassCastException.
 */
package com.bank

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bank.data.database.dao.DepositsDao_Impl
import ua.nortazo.hubapp.domain.model.Order

/** Applies the mapping selected by [caseIndex] to the given value. */
class ValueMapper(val caseIndex: Int

) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (caseIndex) {

        // Branches 0, 1, 3 and 8 are identical: each turns on exposing test tags as resource ids
        // and returns Unit.
        0 -> {
            (value as SemanticsPropertyReceiver).testTagsAsResourceId = true
        }

        1 -> {
            (value as SemanticsPropertyReceiver).testTagsAsResourceId = true
        }

        2 -> {
            DepositsDao_Impl.runGetAllDeposits(value as SQLiteConnection)
        }

        3 -> {
            (value as SemanticsPropertyReceiver).testTagsAsResourceId = true
        }

        4 -> {
            with(value as Bundle) { putString("tariffModelCode", "TAR_MIU_CARD_UAH")
                    putString("tariffModelName", "Національний кешбек")
                    putString("screenCode", "M_NEWACCOUNT")
                }
        }

        // Formats the byte as two uppercase hex digits, so 10 gives 0A and a negative byte such as
        // -1 gives FF.
        5 -> {
            "%02X".format(value as Byte)
        }

        6 -> {
            // Only checks the type: a non-String throws, and otherwise nothing happens.
            value as String
            Unit
        }

        7 -> {
            (value as Order).id
        }

        8 -> {
            (value as SemanticsPropertyReceiver).testTagsAsResourceId = true
        }

        else -> { value as SQLiteStatement; Unit } // RoomRawQuery's default binding function: binds nothing
    }
}
