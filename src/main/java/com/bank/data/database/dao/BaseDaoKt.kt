/*
 * Upsert helpers over BaseDao: each item is first inserted with IGNORE, and only items reported as
 * -1 are then updated, matched by their index in the input.
 */
@file:JvmName("BaseDaoKt")

package com.bank.data.database.dao

import androidx.room.Transaction

@Transaction
suspend fun <T> BaseDao<T>.insertOrUpdate(item: T) {
    if (insertIgnore(item) == -1L) update(item)
}

@Transaction
suspend fun <T> BaseDao<T>.upsertList(list: List<T>) {
    insertIgnoreAll(list).withIndex()
        .filter { it.value == -1L }
        .forEach {
            update(list[it.index])
        }
}
