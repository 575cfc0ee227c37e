/*
 * Declares a flow-returning entry point that yields the messenger list wrapped in Result states.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetListMessenger
import kotlinx.coroutines.flow.Flow

interface GetListMessengerUseCase {

    operator fun invoke(): Flow<Result<GetListMessenger>>

}
