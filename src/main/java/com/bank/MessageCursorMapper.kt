/*
 * Maps the cursor's current row to an InboxMessage, reading four text columns as nullable strings
 * and returning null unless all four are present.
 */
package com.bank

import android.database.Cursor

object MessageCursorMapper {
    fun Cursor.fromCursor(): InboxMessage? {
        val messageId = getColumnIndex("messageId").let { if (!isNull(it)) getString(it) else null }
        val deviceId = getColumnIndex("deviceId").let { if (!isNull(it)) getString(it) else null }
        val time = getColumnIndex("time").let { if (!isNull(it)) getString(it) else null }
        val status = getColumnIndex("status").let { if (!isNull(it)) getString(it) else null }
        // The message is built only when NullChecks.allNotNull accepts all four values, and the !!
        // assertions below depend on that.
        return if (NullChecks.allNotNull(arrayOf(messageId, deviceId, time, status))) InboxMessage(
            messageId = messageId!!,
            deviceId = deviceId!!,
            time = time!!
        ) else null
    }
}
