package com.bank

import com.bank.domain.model.Result

/**
 * Only the first two emissions of the profile stream are pushed into mutableProfiles.
 */
suspend fun CardDetailsViewModel.subscribeProfileRoom() = ValueFlow(profileUseCase.subscribeProfileRoom())
    .withCount(2)
    .observeOn<Result<List<ProfileEntity>?>> {
        mutableProfiles.value = it
    }
