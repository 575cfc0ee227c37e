/*
 * Turns an Int value state into a SourceValue flow; the companion holds two shared converters.
 */
package com.bank

import kotlinx.coroutines.flow.Flow

interface DataSource2 {

    fun getValues(source: ValueState<Int>): Flow<SourceValue>

    companion object Factories {

        val firstConverter = EagerSharingStrategy()

        val secondConverter = SharingStartedLazily()
    }
}
