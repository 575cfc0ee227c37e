/*
 * Carries API errors through BaseResponse next to the main-messenger payload, and maps only the
 * payload to the domain model.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.messenger.GetMainMessenger

data class GetMainMessengerResponse(
    override val errors: List<ErrorApi>?,
    val data: GetMainMessengerData?
): DomainMapper<GetMainMessenger>, BaseResponse() {
    override fun mapToDomainModel(): GetMainMessenger {
        // A missing data block yields a default-constructed GetMainMessenger instead of null, and
        // the errors list is not consulted.
        return data?.mapToDomainModel() ?: GetMainMessenger()
    }
}
