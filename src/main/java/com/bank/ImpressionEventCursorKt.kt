/*
 * Maps the cursor's current row to an ImpressionEvent, or null when product id, date or a known
 * event type is missing.
 */
package com.bank

import android.database.Cursor

internal fun Cursor.getImpressionEvent(): ImpressionEvent? {
    // rowId may be null and still yields an event.
    val rowId = getColumnIndex("rowId").let { if (isNull(it)) null else getString(it) }
    val productId = getColumnIndex("productId").let { if (isNull(it)) null else getString(it) }
    val date = getColumnIndex("occurred").let { if (isNull(it)) null else getString(it) }
    val eventType = getColumnIndex("eventType").let { if (isNull(it)) null else getString(it) }
        .run { ImpressionEventType.IMPRESSIONS.takeIf { it.name == this } ?: ImpressionEventType.CLICKS.takeIf { it.name == this } }
    // The three !! below cannot throw because allNonNull checked exactly these values.
    return if (allNonNull(eventType, date, productId)) {
        ImpressionEvent(
            rowId = rowId,
            productId = productId!!,
            date = date!!,
            eventType = eventType!!
        )
    } else {
        null
    }
}
