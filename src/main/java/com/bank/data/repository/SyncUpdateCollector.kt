package com.bank.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The permission flag is fixed at construction and applies to every Sync this collector receives.
 */
class SyncUpdateCollector(
    private val repository: TemplatesRepositoryImpl,
    private val isPermissionGranted: Boolean,
    private val collector: FlowCollector<Boolean>
) : FlowCollector<TemplatesRepositoryImpl.Sync> {

    // Applies the sync result to the local database and forwards every update result downstream.
    override suspend fun emit(value: TemplatesRepositoryImpl.Sync) {
        // Suspends until the whole update flow completes, so the next Sync is not handled before
        // this one finishes.
        repository.updateLocalDatabase(
            value,
            isPermissionGranted
        ).collect(SyncResultForwarder(collector))
    }
}
