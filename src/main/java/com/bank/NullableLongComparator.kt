/*
 * Orders reporters with null timestamps first, then the rest by timestamp from newest to oldest.
 */
package com.bank

class NullableLongComparator(): Comparator<CrashReporter> {
    override fun compare(o1: CrashReporter, o2: CrashReporter): Int {
        return when {
            o1.timestamp == null && o2.timestamp == null -> 0
            o1.timestamp == null -> -1
            o2.timestamp == null -> 1
            else -> o2.timestamp!!.compareTo(o1.timestamp!!)
        }
    }
}
