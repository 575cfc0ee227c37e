package com.bank

import android.database.Cursor
import java.text.ParseException

/**
 * An empty collection returns the shared empty list at once, without suspending; otherwise the
 * sources are copied to an array and awaited together through JoinAll.
 */
public suspend fun <T> Collection<ValueSource<T>>.awaitAll(): List<T> {
    if (this.isEmpty()) {
        val result = EmptyListSingleton
        return result as List<T>
    } else {
        val av = JoinAll(this.toTypedArray())
        return av.awaitAll()
    }
}

/**
 * Same rule as the collection overload. An empty array returns the shared empty list without
 * suspending.
 */
public suspend fun <T> Array<out ValueSource<T>>.awaitAll(): List<T> {
    if (this.isEmpty()) {
        return EmptyListSingleton as List<T>
    } else {
        return JoinAll(this).awaitAll();
    }
}

/**
 * Splits rb's flat argument list between f and its enclosing classes, starting at index i. A null
 * or local f yields null.
 */
public fun buildOuterType(rb: SimpleType, f: InnerClassDescriptor?, i: Int): NestedTypeInfo? {
    if (f == null || DescriptorChecks.isLocal(f)) {
        return null
    } else {
        // i2 is where the next outer class's arguments start. For example, i = 0 and one declared
        // parameter give the slice [0, 1) for f, and the outer class starts at 1.
        val i2 = i + f.declaredTypeParameters.size
        // A non-inner class ends the chain, so it takes every remaining argument.
        if (!f.isInner) {
            if (i2 != rb.arguments.size) {
                // A count mismatch is only reported, and the remaining arguments are still used.
                ErrorLogger.report(f)
            }
            return NestedTypeInfo(
                f,
                rb.arguments.subList(
                    i, rb.arguments.size
                ), null
            )
        } else {
            val arguments = rb.arguments.subList(i, i2)
            val c = f.containingDeclaration
            val outer: InnerClassDescriptor?
            if (c is InnerClassDescriptor) {
                outer = c
            } else {
                outer = null
            }
            // An inner class recurses only while its container is itself an InnerClassDescriptor.
            // Otherwise the chain ends with a null outer.
            return NestedTypeInfo(f, arguments, buildOuterType(rb, outer, i2))
        }
    }
}

public fun checkWindowArgs(i: Int, i2: Int) {
    if (!(i > 0) || !(i2 > 0)) {
        // When both values are equal, one value is named. For example, (0, 0) gives "size 0 must
        // be greater than zero."
        val message = if (i == i2) {
            "size $i must be greater than zero."
        } else "Both size ${i} and step ${i2} must be greater than zero."
        throw IllegalArgumentException(message)
    }
}

public fun getAllTypeParameters(f: InnerClassDescriptor): List<ContentTypeTwo> {
    val downwardDeclaredTypeParameters = f.declaredTypeParameters
    // A non-inner class that is not nested in a MemberDescriptor sees only its own declared
    // parameters.
    if (!f.isInner && f.containingDeclaration !is MemberDescriptor) {
        return downwardDeclaredTypeParameters
    } else {
        val filterTypes = SequenceUtils.toList(
            SequenceUtils.flatMap(
                SequenceUtils.filter(
                    TakingSequence(
                        SequenceUtils.drop(
                            DescriptorSequences.parentsOf(
                                f,
                                ScreenItemMapper
                            ),
                            1
                        ),
                        MemberParentPredicate
                    ),
                    ParentFilterPredicate
                ),
                TypeParameterMapper
            )
        )
        // The parameters of the first enclosing ClassDescriptor are appended after those gathered
        // from the parent chain.
        val c = SequenceUtils.drop(
            DescriptorSequences.parentsOf(
                f,
                ScreenItemMapper
            ),
            1
        ).firstOrNull { it is ClassDescriptor } as ClassDescriptor?
        val parameters: List<ContentTypeTwo>?
        if (c == null) {
            parameters = null
        } else {
            parameters = c.typeConstructor?.parameters
        }
        val list2 = parameters ?: EmptyListSingleton
        // If no outer parameters are found, the declared list is returned unchanged.
        return if (filterTypes.isEmpty() && list2.isEmpty())
            f.declaredTypeParameters
        else {
            val trimEdgesExceptLast = filterTypes.concat(list2)
            val mapIndexed = ArrayList<ContentTypeTwo>(trimEdgesExceptLast.sizeOrDefault(10))
            for (parameter in trimEdgesExceptLast) {
                // Each captured parameter is wrapped with f and the declared count, so it comes
                // after f's own parameters.
                mapIndexed.add(ContentKtParams(parameter, f, downwardDeclaredTypeParameters.size))
            }
            downwardDeclaredTypeParameters.concat(mapIndexed) as List<ContentTypeTwo>
        }
    }
}

/**
 * Returns null unless timeStamp, iamId, iamInstanceId and iamDisplayRules are all non-null. A
 * ParseException from parseTimestamp propagates to the caller.
 */
@Throws(ParseException::class)
public fun readCursorRow(cursor: Cursor): InAppMessageRow? {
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
    // A missing show count is stored as 0.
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
    // The segment status is set after construction, and only on a row that was built.
    if (inAppMessageRow != null) {
        inAppMessageRow.segmentStatus = status
    }
    return inAppMessageRow
}

/**
 * Awaits one at a time in list order. The first failure propagates, and later items are not
 * awaited.
 */
public suspend fun ArrayList<Deferred>.awaitAll() {
    val it = this.iterator()
    while (true) {
        if (!it.hasNext()) {
            break
        }
        val deferred = it.next()
        deferred.await()
    }
}

/**
 * Awaits in array order. The first failure stops the loop.
 */
public suspend fun Array<out Deferred>.awaitAll() {
    for (element in this) {
        element.await()
    }
}
