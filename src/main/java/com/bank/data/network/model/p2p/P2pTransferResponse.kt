/*
 * Models a transfer reply whose optional payload maps to a SuccessValue built from its result and
 * value strings.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.p2p.SuccessValue

data class P2pTransferResponse(
    override val errors: List<ErrorApi>?,
    val data: SuccessValueData?,
) : BaseResponse(), DomainMapper<SuccessValue> {
    override fun mapToDomainModel(): SuccessValue {
        // Without a payload this falls back to SuccessValue with two empty strings, so callers
        // always get an object.
        return data?.run { mapToDomainModel() } ?: SuccessValue("", "")
    }

    data class SuccessValueData(
        val result: String?,
        val value: String?,
    ) : DomainMapper<SuccessValue> {
        /**
         * Nulls pass straight through here, unlike the outer fallback.
         */
        override fun mapToDomainModel(): SuccessValue {
            return SuccessValue(result, value)
        }
    }
}
