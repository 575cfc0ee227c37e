/*
 * Turns a repository lookup of one card's CVV settings into a cold flow: a loading result first,
 * then success or failure copied from the repository's status.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.GetCvvSettings
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCvvSettingsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : GetCvvSettingsUseCase {
    override fun invoke(cardId: String): Flow<Result<GetCvvSettings>> {
        return flow {
            emit(Result.loading())

            val result = cardRepository.getCvvSettings(cardId)

            // A SUCCESS result must carry non-null data, or the !! throws inside the flow; any
            // status other than SUCCESS or ERROR ends the flow after loading.
            if(result.status == Result.Status.SUCCESS){
                val getCvvSettings: GetCvvSettings? = result.data
                emit(Result.Companion.success(getCvvSettings!!))
            }

            if(result.status == Result.Status.ERROR){
                emit(Result.Companion.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
