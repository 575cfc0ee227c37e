/*
 * Reads the cursor's current row into an InAppMessageRow, looking up every column by name and
 * turning SQL NULL into Kotlin null. Segment columns are grouped into a SegmentStatus only when
 * segmentId is present. The message itself is built only when timeStamp, iamId, iamInstanceId and
 * iamDisplayRules are all non-null; otherwise the function returns null and any segment data read
 * is dropped. The caller must move the cursor onto a row before calling.
 */
package com.bank

import android.database.Cursor
import java.text.ParseException

/**
 * Lets Java callers see that the timestamp parse below can fail with ParseException, which is not
 * caught here.
 */
@Throws(ParseException::class)
public fun readCursorRow(cursor: Cursor): InAppMessageRow? {
    // Every column is read the same way: find the index by name, then call the typed getter only
    // when the value is not NULL, so a NULL value stays null instead of taking the getter's
    // default.
    val segmentIdIndex = cursor.getColumnIndex("segmentId")
    val segmentId: Long?
    if (cursor.isNull(segmentIdIndex)) {
        segmentId = null
    } else {
        segmentId = cursor.getLong(segmentIdIndex)
    }
    val isInSegmentIndex = cursor.getColumnIndex("isInSegment")
    val isInSegment: String?
    if (cursor.isNull(isInSegmentIndex)) {
        isInSegment = null
    } else {
        // Kept as text here and turned into a Boolean only when the SegmentStatus is built.
        isInSegment = cursor.getString(isInSegmentIndex)
    }
    val lastCheckTimeIndex = cursor.getColumnIndex("lastCheckTime")
    val lastCheckTime: Long?
    if (cursor.isNull(lastCheckTimeIndex)) {
        lastCheckTime = null
    } else {
        lastCheckTime = cursor.getLong(lastCheckTimeIndex)
    }
    val checkStatusCodeIndex = cursor.getColumnIndex("checkStatusCode")
    val checkStatusCode: Int?
    if (cursor.isNull(checkStatusCodeIndex)) {
        checkStatusCode = null
    } else {
        checkStatusCode = cursor.getInt(checkStatusCodeIndex)
    }
    val retryAfterIndex = cursor.getColumnIndex("retryAfter")
    val retryAfter: Long?
    if (cursor.isNull(retryAfterIndex)) {
        retryAfter = null
    } else {
        retryAfter = cursor.getLong(retryAfterIndex)
    }
    val status: SegmentStatus?
    if (segmentId == null) {
        status = null
    } else {
        status = SegmentStatus(
            segmentId, if (isInSegment != null) {
                isInSegment.toBoolean()
            } else {
                false
            }, lastCheckTime, checkStatusCode, retryAfter
        )
    }
    val rowIdIndex = cursor.getColumnIndex("row_id")
    val rowId: String?
    if (cursor.isNull(rowIdIndex)) {
        rowId = null
    } else {
        rowId = cursor.getString(rowIdIndex)
    }
    val timeStampIndex = cursor.getColumnIndex("timeStamp")
    val timeStamp: String?
    if (cursor.isNull(timeStampIndex)) {
        timeStamp = null
    } else {
        timeStamp = cursor.getString(timeStampIndex)
    }
    val iamIdIndex = cursor.getColumnIndex("iamId")
    val iamId: Long?
    if (cursor.isNull(iamIdIndex)) {
        iamId = null
    } else {
        iamId = cursor.getLong(iamIdIndex)
    }
    val iamInstanceIdIndex = cursor.getColumnIndex("iamInstanceId")
    val iamInstanceId: Long?
    if (cursor.isNull(iamInstanceIdIndex)) {
        iamInstanceId = null
    } else {
        iamInstanceId = cursor.getLong(iamInstanceIdIndex)
    }
    val iamDisplayRulesIndex = cursor.getColumnIndex("iamDisplayRules")
    val iamDisplayRules: String?
    if (cursor.isNull(iamDisplayRulesIndex)) {
        iamDisplayRules = null
    } else {
        iamDisplayRules = cursor.getString(iamDisplayRulesIndex)
    }
    val iamLastShowTimeIndex = cursor.getColumnIndex("iamLastShowTime")
    val iamLastShowTime: Long?
    if (cursor.isNull(iamLastShowTimeIndex)) {
        iamLastShowTime = null
    } else {
        iamLastShowTime = cursor.getLong(iamLastShowTimeIndex)
    }
    val iamShowCountIndex = cursor.getColumnIndex("iamShowCount")
    val iamShowCount: Long?
    if (cursor.isNull(iamShowCountIndex)) {
        iamShowCount = null
    } else {
        iamShowCount = cursor.getLong(iamShowCountIndex)
    }
    // A NULL show count is treated as zero: a row with iamShowCount NULL yields showCount 0L. The
    // other optional fields are passed on as null.
    val showCount: Long = if (iamShowCount != null) {
        iamShowCount
    } else {
        0L
    }
    val iamLayoutTypeIndex = cursor.getColumnIndex("iamLayoutType")
    val iamLayoutType: String?
    if (cursor.isNull(iamLayoutTypeIndex)) {
        iamLayoutType = null
    } else {
        iamLayoutType = cursor.getString(iamLayoutTypeIndex)
    }
    val iamModelIndex = cursor.getColumnIndex("iamModel")
    val iamModel: String?
    if (cursor.isNull(iamModelIndex)) {
        iamModel = null
    } else {
        iamModel = cursor.getString(iamModelIndex)
    }
    val iamPositionIndex = cursor.getColumnIndex("iamPosition")
    val iamPosition: String?
    if (cursor.isNull(iamPositionIndex)) {
        iamPosition = null
    } else {
        iamPosition = cursor.getString(iamPositionIndex)
    }
    val inAppMessageRow: InAppMessageRow?
    if (timeStamp != null && iamId != null && iamInstanceId != null && iamDisplayRules != null) {
        inAppMessageRow = InAppMessageRow(
            rowId,
            AppConfig.parseTimestamp(timeStamp),
            iamId,
            iamInstanceId,
            iamDisplayRules,
            iamLastShowTime,
            showCount,
            iamLayoutType,
            iamModel,
            iamPosition
        )
    } else {
        inAppMessageRow = null
    }
    if (inAppMessageRow != null) {
        // The segment status is set after construction rather than passed to the constructor, and
        // it is set even when it is null.
        inAppMessageRow.segmentStatus = status
    }
    return inAppMessageRow
}
