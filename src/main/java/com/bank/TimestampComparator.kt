/*
 * Compares crash reports by timestamp and reports any failure instead of throwing.
 */
package com.bank

import java.util.Comparator

// Orders reports newest first; a report without a timestamp sorts before the others.
class TimestampComparator : Comparator<CrashReporter> {
    override fun compare(o1: CrashReporter?, o2: CrashReporter?): Int {
        // Once a crash has been recorded for CrashReportManager, every pair compares equal.
        if (CrashShield.isReported(CrashReportManager::class.java)) {
            return 0
        }
        return try {
            // A null report throws here, is caught below, is reported and counts as equal.
            val other = o2!!
            val timestamp = o1!!.timestamp
            if (timestamp == null) {
                if (other.timestamp == null) 0 else -1
            } else {
                val otherTimestamp = other.timestamp
                if (otherTimestamp == null) 1 else otherTimestamp.compareTo(timestamp)
            }
        } catch (th: Throwable) {
            CrashShield.reportCrash(CrashReportManager::class.java, th)
            0
        }
    }
}
