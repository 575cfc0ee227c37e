/*
 * Runs once as a named task and asks the connection's writer to clean the range from start to end,
 * passing true. An IOException goes to failWith instead of being thrown, and the method returns
 * -1L in both cases.
 */
package com.bank

import java.io.IOException

class CacheCleanupTask(name: String, private val journal: Http2Connection, private val start: Int, private val end: Int) : NamedCounter(name, true) {
    override fun computeValue(): Long {
        val startIndex = start
        val endIndex = end
        val connection = journal
        try {
            connection.writer.cleanRange(startIndex, endIndex, true)
        } catch (e: IOException) {
            connection.failWith(e)
        }
        return -1L
    }
}
