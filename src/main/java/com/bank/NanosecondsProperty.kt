/*
 * Property reference for Timestamp.nanoseconds. get casts the receiver to Timestamp, so any other
 * receiver type throws ClassCastException.
 */
package com.bank

import kotlin.jvm.internal.PropertyReference1Impl
import com.google.firebase.Timestamp

internal object NanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun `get`(receiver: Any?): Any? {
        return (receiver as Timestamp).nanoseconds
    }
}
