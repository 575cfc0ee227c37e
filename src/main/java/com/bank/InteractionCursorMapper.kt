/*
 * Reads the current row of a database Cursor into an InteractionRecord, looking up each column by
 * name and treating SQL NULL as Kotlin null. Two marker wrappers are exposed next to the mapper.
 */
package com.bank

import android.database.Cursor

import com.google.android.gms.common.annotation.KeepForSdk

@KeepForSdk
object InteractionCursorMapper {
    @JvmField
    val REMOVED_TASK_MARKER = AngleWrapper("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY_MARKER = AngleWrapper("CLOSED_EMPTY")

    // Returns null when any of the required columns is missing
    @JvmStatic
    fun Cursor.fromCursor(): InteractionRecord? {
        val columnIndex = getColumnIndex("row_id")
        val rowId: String? =
            if (isNull(columnIndex)) null else getString(columnIndex)
        val columnIndex2 = getColumnIndex("interactionId")
        val interactionId =
            if (isNull(columnIndex2)) null
            else
                getString(columnIndex2)
        val columnIndex3 = getColumnIndex("time")
        val time =
            if (isNull(columnIndex3)) null
            else
                getString(columnIndex3)
        val columnIndex4 = getColumnIndex("instanceId")
        // instanceId is the only column read as a Long; the rest are read as Strings.
        val instanceId =
            if (isNull(columnIndex4)) null
            else
                getLong(columnIndex4)
        val columnIndex5 = getColumnIndex("status")
        val status =
            if (isNull(columnIndex5)) null
            else
                getString(columnIndex5)
        val columnIndex6 = getColumnIndex("statusDescription")
        val statusDescription =
            if (isNull(columnIndex6)) null
            else
                getString(columnIndex6)
        // rowId and statusDescription may stay null in the record, but interactionId, time,
        // instanceId and status must all be set. For example, a row whose status is NULL yields
        // null even when every other column has a value.
        return if (interactionId == null || time == null || instanceId == null || status == null) null
        else InteractionRecord(rowId, interactionId, time, instanceId, status, statusDescription)
    }
}
