/*
 * Wraps three onboarding repository calls (sending the questionnaire's personal info, searching
 * cities and loading street types) as flows that run on the io dispatcher. Each flow emits at most
 * one final Result, built from the repository's SUCCESS or ERROR status. The first two emit a
 * loading state before that.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.QuestionnairePersonalInfoDomain
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class QuestionnairePersonalInfoUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : QuestionnairePersonalInfoUseCase {
    override fun invoke(questionnairePersonalInfoDomain: QuestionnairePersonalInfoDomain): Flow<Result<AuthScreen>> =
        flow {
            // Emitted before the repository call, so collectors always see it first; a successful
            // send yields two emissions, loading then success.
            emit(Result.loading(null))
            val result =
                authRepository.sendQuestionnairePersonalInfo(questionnairePersonalInfoDomain = questionnairePersonalInfoDomain)

            if (result.status == Result.Status.SUCCESS) {
                // Only the screen field of the repository data is passed on, narrowing the result
                // to Result<AuthScreen>.
                emit(Result.success(result.data!!.screen))
            }
            // A status other than SUCCESS or ERROR ends the flow after the loading emission, with
            // nothing more sent.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(context = coroutineDispatcher.io)

    /**
     * The query goes to the repository unchanged, and the list is forwarded as is, so an empty
     * list still counts as a success.
     */
    override fun getCitiesList(query: String): Flow<Result<List<City>>> = flow {
        emit(Result.loading())
        val result = authRepository.getCitiesList(query = query)

        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(context = coroutineDispatcher.io)

    /**
     * Unlike the other two flows, this one emits no loading state. A collector's first value is
     * therefore the final result, or there is none if the status is neither SUCCESS nor ERROR.
     */
    override fun getStreetTypes(): Flow<Result<List<StreetType>>> = flow {
        val result = authRepository.getStreetTypes()
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if(result.status == Result.Status.ERROR){
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(context = coroutineDispatcher.io)
}
