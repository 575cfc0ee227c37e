/*
 * Runs a top-up payment as a flow on dispatcher.io. It emits loading, asks the P2P repository for
 * a payment request token and stores it. It then calls the top-up repository and clears the stored
 * token after a success or an error. If getting the token fails, that error is emitted and the
 * top-up never runs.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.TopUpPhoneRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TopUpPhoneUseCaseImpl(
    private val topUpPhoneRepository: TopUpPhoneRepository,
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher
) : TopUpPhoneUseCase {

    override operator fun invoke(
        from: String,
        amount: Double,
        comment: String?
    ): Flow<Result<PaymentResultDomain>> =
        flow {
            emit(Result.loading())

            val tokenResult = p2pRepository.getPaymentRequestToken()
            if (tokenResult.status == Result.Status.SUCCESS) {
                // A successful token result must carry data, or the null assertion throws and ends
                // the flow.
                val token = tokenResult.data!!
                p2pRepository.savePaymentRequestToken(token)

                val result =
                    topUpPhoneRepository.topUp(from, amount, comment)
                // If topUp returns any status other than SUCCESS or ERROR, nothing more is emitted
                // and the saved token stays stored.
                if (result.status == Result.Status.SUCCESS) {
                    val paymentResultDomain = result.data!!

                    p2pRepository.clearPaymentRequestToken()
                    emit(Result.success(paymentResultDomain))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!

                    p2pRepository.clearPaymentRequestToken()
                    // Only the error is carried into the new failure, and the second argument is
                    // passed as null.
                    emit(Result.failure(error, null))
                }
            }
            // No token was saved on this path, so there is nothing to clear. A token status other
            // than SUCCESS or ERROR ends the flow after loading.
            if (tokenResult.status == Result.Status.ERROR) {
                val error = tokenResult.error!!
                emit(Result.failure(error, null))
            }
        }.flowOn(dispatcher.io)
}
