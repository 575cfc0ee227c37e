/*
 * Copies at most the first two profile emissions into _profiles, then stops collecting.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

suspend fun GetMoreViewModel.subscribeProfileRoom() {
    getProfileUseCase.subscribeProfileRoom()
        .take(2)
        .collectLatest { response -> _profiles.value = response }
}
