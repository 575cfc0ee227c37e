/*
 * Wraps wallet repository calls in flows that emit loading first, then map the repository's status
 * to a success or failure Result, all on the io dispatcher.
 */
package com.bank.domain.usecase.gpay

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.gpay.WalletDataDomain
import com.bank.domain.repository.GpayWalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GpayWalletUseCaseImpl(
    private val gpayWalletRepository: GpayWalletRepository,
    private val dispatcher: CoroutineDispatcher
) : GpayWalletUseCase {
    override fun addCardToWallet(
        id: String,
        walletId: String,
        hardwareId: String
    ): Flow<Result<WalletDataDomain?>> = flow {
        emit(Result.loading())
        val response =
            gpayWalletRepository.addCardToWallet(id, walletId, hardwareId)
        // SUCCESS expects non-null data and ERROR expects a non-null error, and a null throws
        // inside the flow. Any other status emits nothing after loading.
        if (response.status == Result.Status.SUCCESS)
            emit(Result.success(response.data!!))
        if (response.status == Result.Status.ERROR)
            // The failure carries only the repository's error, with no data.
            emit(Result.failure(response.error!!, null))
    }.flowOn(dispatcher.io)

    /**
     * Mirrors addCardToWallet, passing a possibly null id straight to the repository.
     */
    override fun getTokenRef(id: String?, activeWalletId: String): Flow<Result<String?>> = flow {
        emit(Result.loading())
        val response =
            gpayWalletRepository.getTokenRef(id, activeWalletId)
        if (response.status == Result.Status.SUCCESS)
            emit(Result.success(response.data!!))
        if (response.status == Result.Status.ERROR)
            emit(Result.failure(response.error!!, null))
    }.flowOn(dispatcher.io)
}
