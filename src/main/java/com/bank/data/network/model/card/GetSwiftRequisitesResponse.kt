/*
 * Wraps the server reply for SWIFT requisites and turns it into the domain SwiftRequisites, next
 * to the error list from BaseResponse.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.SwiftRequisites

data class GetSwiftRequisitesResponse(
    val data: GetSwiftRequisitesData?,
    override val errors: List<ErrorApi>?
): BaseResponse(), DomainMapper<SwiftRequisites> {

    override fun mapToDomainModel(): SwiftRequisites {
        // If the data block is missing, the result is SwiftRequisites() built with its own
        // defaults, never null.
        return data?.mapToDomainModel() ?: SwiftRequisites()
    }
}
