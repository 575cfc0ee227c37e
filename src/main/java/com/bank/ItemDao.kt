/*
 * Declares storage for UserRecord entries: paged reads, single and batch inserts, and a
 * last-updated time.
 */
package com.bank

interface ItemDao {
    fun findByPage(page: Int?): ArrayList<UserRecord>

    fun insert(record: UserRecord)

    fun insertAll(records: List<UserRecord>)

    fun getLastUpdated(): Long
}
