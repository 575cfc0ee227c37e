/*
 * Opens a card and sends a declaration through CardRepository, each as a cold Flow that emits a
 * loading result before its single repository call. It then maps that call's status to success or
 * failure; nothing runs until the flow is collected, and then it runs on dispatcher.io.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.OpenCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenCardUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : OpenCardUseCase {

    override fun invoke(
        screenCode: String,
        accountTariffCode: String,
        email: String?,
        crsNoresident: Boolean
    ): Flow<Result<OpenCard>> {
        return flow {
            emit(Result.loading(null))
            cardRepository.openCard(screenCode, accountTariffCode, email, crsNoresident).apply {
                // LOADING from the repository adds no second emission. SUCCESS with null data, or
                // ERROR with a null error, throws from the !! inside the flow and reaches the
                // collector as an exception.
                when (status) {
                    Result.Status.LOADING -> Unit
                    Result.Status.SUCCESS -> {
                        emit(Result.success(data!!))
                    }
                    Result.Status.ERROR -> emit(Result.failure(error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }

    override fun sendDeclaration(
        base64PubKey: String?,
        screenIssue: String?,
        contractID: String?,
        email: String?
    ): Flow<Result<DeclarationDomain>> {
        return flow {
            emit(Result.loading(null))
            // Nullable arguments pass to the repository as given, including email, which defaults
            // to null in the interface.
            cardRepository.sendDeclaration(base64PubKey, screenIssue, contractID, email).apply {
                when (status) {
                    Result.Status.LOADING -> Unit
                    Result.Status.SUCCESS -> {
                        emit(Result.success(data!!))
                    }
                    Result.Status.ERROR -> emit(Result.failure(error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }
}
