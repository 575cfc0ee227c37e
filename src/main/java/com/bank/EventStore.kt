/*
 * Contract for saving inbox messages, fetching them up to a limit, counting by key and reading the
 * last update time.
 */
package com.bank

interface EventStore {

    fun saveItems(items: List<InboxMessage>)

    fun findItems(limit: Int?): ArrayList<String>

    fun getLastUpdateTime(): Long

    fun countByKey(key: String): Int
}
