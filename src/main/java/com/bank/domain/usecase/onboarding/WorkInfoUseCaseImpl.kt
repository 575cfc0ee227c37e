/*
 * Turns onboarding submissions into cold flows whose repository work runs on the io dispatcher.
 * The two submitting methods first emit loading. They then emit the next AuthScreen from the
 * repository result on success, or pass its error on failure. Any other status leaves loading as
 * the only emission. The other two methods run one repository write each and then emit Unit.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.WorkInfoDomain
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WorkInfoUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : WorkInfoUseCase {
    override fun invoke(workInfoDomain: WorkInfoDomain): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(null))
        val result = authRepository.sendWorlkInfo(workInfoDomain)
        if (result.status == Result.Status.SUCCESS) {
            // On success `data` is asserted non-null, so a missing payload throws inside the flow
            // and reaches the collector.
            emit(Result.success(result.data!!.screen))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }

    }.flowOn(coroutineDispatcher.io)


    override fun sendYourWorkInfo(yourWorkInfoMap: Map<String, Any>): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading(null))
            val result = authRepository.sendYourWorkInfo(yourWorkInfoMap)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!.screen))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }

        }.flowOn(coroutineDispatcher.io)

    override fun deletePhone(): Flow<Unit> = flow {
        authRepository.saveUserPhone("")
        emit(Unit)
    }.flowOn(coroutineDispatcher.io)

    override fun clearAll(): Flow<Unit> = flow {
        authRepository.clearAll()
        emit(Unit)
    }.flowOn(coroutineDispatcher.io)


}
