/*
 * Carries API errors through BaseResponse next to the messenger list payload, and maps only the
 * payload to the domain model.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.messenger.GetListMessenger

data class GetListMessengerResponse(
    override val errors: List<ErrorApi>?,
    val data: GetListMessengerData?
): DomainMapper<GetListMessenger>, BaseResponse() {
    override fun mapToDomainModel(): GetListMessenger {
        // A missing data block yields a default-constructed GetListMessenger instead of null, and
        // the errors list is not consulted.
        return data?.mapToDomainModel() ?: GetListMessenger()
    }
}
