/*
 * Declares a flow-returning entry point that yields the main messenger wrapped in Result states.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetMainMessenger
import kotlinx.coroutines.flow.Flow

interface GetMainMessengerUseCase {

    operator fun invoke(): Flow<Result<GetMainMessenger>>

}
