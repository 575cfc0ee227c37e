/*
 * Declares listing the available messengers and reading or setting the main one by a typeChatId
 * string. Each call has its own result type.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.SetMainMessenger

interface MessengerRepository {
    suspend fun getListMessenger(): Result<GetListMessenger>
    suspend fun setMainMessenger(typeChatId: String): Result<SetMainMessenger>
    suspend fun getMainMessenger(): Result<GetMainMessenger>

}
