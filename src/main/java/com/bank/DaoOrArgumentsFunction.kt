/*
 * When type is 0, runs ContactsDao_Impl.runQuery with value on a SQLiteConnection; any other type
 * stores value as EXTRA_MESSAGE_ID in a Bundle.
 */
package com.bank

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl

class DaoOrArgumentsFunction(private val value: String, private val type: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> ContactsDao_Impl.runQuery(value, arg as SQLiteConnection)
        else -> {
            (arg as Bundle).putString("EXTRA_MESSAGE_ID", value)
            Unit
        }
    }
}
