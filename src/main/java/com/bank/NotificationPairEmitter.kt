/*
 * Wraps one result in a single-item flow, paired with the state given at construction.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NotificationPairEmitter(
    val state: Boolean?
) : Function1<Result<*>, Flow<Pair<Boolean?, Result<*>>>> {
    override operator fun invoke(result: Result<*>): Flow<Pair<Boolean?, Result<*>>> = flowOf(state to result)
}
