/*
 * Converts a messenger list payload to GetListMessenger, turning a null result into an empty
 * string and a null list into an empty list.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.domain.model.messenger.GetListMessenger

data class GetListMessengerData(
    val result: String?,
    val list: List<MessengerData>?
): DomainMapper<GetListMessenger> {
    override fun mapToDomainModel(): GetListMessenger {
        return GetListMessenger(
            result ?: "",
            list?.map { it.mapToDomainModel() } ?: emptyList()
        )
    }
}
