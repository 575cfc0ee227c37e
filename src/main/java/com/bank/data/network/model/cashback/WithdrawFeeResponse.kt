/*
 * Wraps the withdrawal-fee payload together with any API errors, and turns it into a
 * WithdrawDomain.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.WithdrawDomain

class WithdrawFeeResponse(
    val data: WithdrawFeeData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<WithdrawDomain> {

    /**
     * With no data, a default WithdrawDomain is returned, so this mapping never yields null.
     */
    override fun mapToDomainModel() = data?.mapToDomainModel() ?: WithdrawDomain()
}
