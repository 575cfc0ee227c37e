/*
 * Response pairing the base errors list with optional data, reduced to a SetMainMessenger.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.messenger.SetMainMessenger

data class SetMainMessengerResponse(
    override val errors: List<ErrorApi>?,
    val data: SetMainMessengerData?
) : BaseResponse(), DomainMapper<SetMainMessenger> {
    /**
     * Absent data yields result ""; present data with null result keeps null.
     */
    override fun mapToDomainModel(): SetMainMessenger {
        return data?.mapToDomainModel() ?: SetMainMessenger(result = "")
    }
}
