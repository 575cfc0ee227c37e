package com.bank

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes a new random id after a multi-check value was set.
 */
class MultiCheckUuidCoroutine(val viewModel: EnterFieldsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Each call produces a different id, so every call publishes a new value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.multiCheckUuid.value = UUID.randomUUID().toString()
    }
}
