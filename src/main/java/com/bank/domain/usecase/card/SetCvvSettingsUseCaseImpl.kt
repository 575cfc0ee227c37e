/*
 * Saves CVV settings for one plastic id through the repository and returns a cold flow: a loading
 * value first, then the outcome rewrapped as success or failure.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.SetCardCvvSettingsResult
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SetCvvSettingsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : SetCvvSettingsUseCase {
    override fun invoke(
        plasticId: Int,
        cvvSettingsList: List<CardCvvSettings>
    ): Flow<Result<SetCardCvvSettingsResult>> = flow {
        // This is emitted before the repository call, so collectors see progress while that call
        // runs on the io context set by flowOn.
        emit(Result.loading())

        val result = cardRepository.setCvvSettings(
            plasticId = plasticId, cvvSettingsList = cvvSettingsList
        )

        // If the status is neither SUCCESS nor ERROR, the flow ends after the loading value alone.
        if (result.status == Result.Status.SUCCESS) emit(Result.success(data = result.data!!))
        if (result.status == Result.Status.ERROR) emit(Result.failure(error = result.error!!, null))
    }.flowOn(dispatcher.io)
}
