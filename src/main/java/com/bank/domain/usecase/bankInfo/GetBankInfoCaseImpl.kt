/*
 * Looks up bank details for a card number. The flow first emits loading, then turns the
 * repository's single result into a success or a failure, with the lookup run on the io
 * dispatcher.
 */
package com.bank.domain.usecase.bankInfo

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.repository.BankInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBankInfoCaseImpl(
    private val bankInfoRepository: BankInfoRepository,
    private val dispatcher: CoroutineDispatcher
) : GetBankInfoCase {
    override fun invoke(cardNumber: String): Flow<Result<List<BankInfo>>> {
        return flow {
            emit(Result.loading())
            // Each collection of the flow repeats this repository call.
            val result = bankInfoRepository.getBankInfo(cardNumber)
            if (result.status == Result.Status.SUCCESS) {
                emit(
                    Result.success(result.data!!)
                )
            }

            // A status other than SUCCESS or ERROR emits nothing more, so collectors would see
            // only loading.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))

            }
        }.flowOn(dispatcher.io)
    }
}
