/*
 * Sends a limit redistribution request and stores each result in redistributeResult until the flow
 * completes.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RedistributeLimitsViewModel.redistributeLimits(
    id: Int,
    limitFrom: Double,
    limitTo: Double,
) {
    repository.redistributeCreditLimits(id, limitFrom, limitTo).collectLatest { result ->
        redistributeResult.value = result
    }
}
