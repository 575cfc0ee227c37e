/*
 * Declares a flow-returning entry point that sets the main messenger for a given typeChatId,
 * yielding Result states.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.model.Result
import com.bank.domain.model.messenger.SetMainMessenger
import kotlinx.coroutines.flow.Flow

interface SetMainMessengerUseCase {

    operator fun invoke(typeChatId: String): Flow<Result<SetMainMessenger>>

}
