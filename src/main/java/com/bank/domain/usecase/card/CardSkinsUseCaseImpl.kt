/*
 * Reads and sets card skins through the card repository. Each call is wrapped in a cold flow that
 * emits loading, then a success or failure mapped from the repository's Result. Both flow bodies,
 * including the repository calls, run on the dispatcher's io context wherever the flow is
 * collected.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CardSkinsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : CardSkinsUseCase {
    override fun getCardSkins(plasticId: String): Flow<Result<CardSkins>> = flow {
        emit(Result.loading())

        val cardSkinsResult = cardRepository.getCardSkins(plasticId)
        // SUCCESS requires non-null data because of the !! unwrap; a status other than SUCCESS or
        // ERROR ends the flow after loading.
        if (cardSkinsResult.status == Result.Status.SUCCESS) {
            emit(Result.success(cardSkinsResult.data!!))
        }
        if (cardSkinsResult.status == Result.Status.ERROR) {
            emit(Result.failure(cardSkinsResult.error!!, null))
        }

    }.flowOn(dispatcher.io)


    override fun setCardSkin(
        plasticId: String,
        profileId: String,
        isDefaultSkin: Boolean,
    ): Flow<Result<SetCardSkin>> = flow {
        emit(Result.loading())
        // All three arguments go to the repository unchanged; the same SUCCESS and ERROR mapping
        // as getCardSkins follows.
        val setCardSkinResult = cardRepository.setCardSkin(plasticId, profileId, isDefaultSkin)
        if (setCardSkinResult.status == Result.Status.SUCCESS) {
            emit(Result.success(setCardSkinResult.data!!))
        }
        if (setCardSkinResult.status == Result.Status.ERROR) {
            emit(Result.failure(setCardSkinResult.error!!, null))
        }

    }.flowOn(dispatcher.io)
}
