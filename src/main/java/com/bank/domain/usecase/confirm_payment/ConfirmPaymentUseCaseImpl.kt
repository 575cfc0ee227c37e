/*
 * Wraps each payment-confirmation repository call (OTP, PIN, OTP resend) in a cold flow that emits
 * a loading item, then maps the repository's single result to a success or failure item. The
 * repository work in these flows runs on the injected io dispatcher.
 */
package com.bank.domain.usecase.confirm_payment

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.ConfirmPaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfirmPaymentUseCaseImpl(
    val dispatcher: CoroutineDispatcher,
    val repo: ConfirmPaymentRepository,
) : ConfirmPaymentUseCase {

    override fun confirmOtp(otpCode: String): Flow<Result<ConfirmPaymentDomain>> =
        flow {
            // Loading comes first, and each new collection calls the repository again because the
            // flow is cold.
            emit(Result.loading())
            val result = repo.confirmPaymentByOtp(otpCode)

            when (result.status) {
                Result.Status.SUCCESS -> {
                    // A SUCCESS with null data throws NullPointerException here, so the flow ends
                    // with that exception instead of a failure item.
                    emit(Result.success(result.data!!))
                }

                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!))
                }

                // A LOADING status from the repository adds nothing, so the flow completes after
                // its own loading item.
                Result.Status.LOADING -> Unit
            }
        }.flowOn(dispatcher.io)

    override fun confirmPin(pin: String): Flow<Result<ConfirmPaymentDomain>> =
        flow {
            emit(Result.loading())
            val result = repo.confirmPaymentByPIN(pin)

            when (result.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(result.data!!))
                }

                Result.Status.ERROR -> {
                    emit(Result.failure(result.error!!))
                }

                Result.Status.LOADING -> Unit
            }
        }.flowOn(dispatcher.io)

    /**
     * Runs on the caller's thread, with no loading item and no dispatcher switch.
     */
    override fun consumePendingPaymentConfirmation(): PaymentResultDomain? {
        return repo.consumePendingPaymentConfirmation()
    }

    override fun resendOtp(): Flow<Result<Unit>> = flow {
        emit(Result.loading())
        val result = repo.resendOtp()

        when (result.status) {
            Result.Status.SUCCESS -> {
                // Only a null check: the data is dropped and Unit is emitted.
                result.data!!
                emit(Result.success(Unit))
            }

            Result.Status.ERROR -> emit(Result.failure(result.error!!))

            Result.Status.LOADING -> Unit
        }
    }.flowOn(dispatcher.io)
}
