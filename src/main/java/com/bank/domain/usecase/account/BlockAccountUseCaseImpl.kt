/*
 * Turns the repository's one-shot block or unblock call into a flow. The flow emits loading first,
 * then a success or failure that mirrors the repository result. Nothing runs until the flow is
 * collected, and each new collection repeats the repository call.
 */
package com.bank.domain.usecase.account

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockAccountUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : BlockAccountUseCase {
    override fun blockAccount(accountID: String, setBlocked: Boolean): Flow<Result<Unit>> =
        flow {
            emit(Result.loading())
            // setBlocked is passed through unchanged, so the same path both blocks (true) and
            // unblocks (false).
            accountRepository.setAccountBlockedStatus(accountID, setBlocked)
                .also {
                    // A status that is neither SUCCESS nor ERROR emits nothing more, so collectors
                    // then see only the loading value before completion.
                    if (it.status == Result.Status.SUCCESS) {
                        // This relies on data being non-null on success. The `!!` throws if it is
                        // null, ending the flow with an exception instead of a failure value.
                        emit(Result.success(it.data!!))
                    } else if (it.status == Result.Status.ERROR) {
                        emit(Result.failure(it.error!!))
                    }
                }
        }
}
