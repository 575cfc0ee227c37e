/*
 * Copies only the first two profile emissions into mutableProfiles, then stops collecting.
 */
package com.bank

import kotlinx.coroutines.flow.take

suspend fun CardDetailsViewModel.subscribeProfileRoom() = profileUseCase.subscribeProfileRoom()
    .take(2)
    .collect {
        mutableProfiles.value = it
    }
