/*
 * Wraps a WalletData payload with an optional error list and hands domain mapping to that payload.
 */
package com.bank.data.network.model.gpay

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.gpay.WalletDataDomain

data class WalletDataResponse(
    override val errors: List<ErrorApi>?,

    val data: WalletData
): BaseResponse(), DomainMapper<WalletDataDomain> {
    /**
     * Because data is non-nullable, this mapping has no fallback value, unlike CheckIbanResponse.
     */
    override fun mapToDomainModel(): WalletDataDomain {
        return data.mapToDomainModel()
    }
}
