/*
 * Unless a swipe is in progress, runs RefreshResetBlock under the state's mutator mutex.
 */
package com.bank

class SwipeRefreshMutateJob(private val state: RefreshState) {

    suspend fun run() {
        if (!state.isSwipeInProgress()) {
            state.mutatorMutex.mutate(block = RefreshResetBlock(state, null))
        }
    }
}
