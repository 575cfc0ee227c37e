/*
 * Sends questionnaire checkbox answers through AuthRepository and turns the reply into a flow of
 * Result values. The flow emits loading, then suspends on sendCheckBoxInfo, then emits success
 * with only the screen from the reply, or failure with its error. The work runs on the io
 * dispatcher through flowOn.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.QuestionnaireCheckBoxInfoDomain
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckBoxInfoUseCaseImpl(
    private val authRepository: AuthRepository, private val coroutineDispatcher: CoroutineDispatcher
) : CheckBoxInfoUseCase {
    override fun invoke(questionnaireCheckBoxInfoDomain: QuestionnaireCheckBoxInfoDomain): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading(data = null))

            val response =
                authRepository.sendCheckBoxInfo(questionnaireCheckBoxInfoDomain = questionnaireCheckBoxInfoDomain)

            // Any status other than SUCCESS or ERROR leaves loading as the only value emitted.
            // ERROR requires a non-null error, since !! throws otherwise.
            if (response.status == Result.Status.SUCCESS) {
                val authData = response.data!!

                emit(
                    Result.success(authData.screen)
                )
            }

            if (response.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        error = response.error!!
                    )
                )
            }

        }.flowOn(coroutineDispatcher.io)
}
