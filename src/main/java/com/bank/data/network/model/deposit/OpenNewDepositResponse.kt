/*
 * Carries the API reply for opening a deposit, with errors passed through BaseResponse; mapping
 * yields the payload's domain model.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.OpenNewDepositDataDomain

data class OpenNewDepositResponse(
    override val errors: List<ErrorApi>?,
    val data: OpenNewDepositData?
) : BaseResponse(), DomainMapper<OpenNewDepositDataDomain> {
    /**
     * A null payload maps to a default-constructed domain object instead of failing.
     */
    override fun mapToDomainModel(): OpenNewDepositDataDomain = data?.mapToDomainModel() ?: OpenNewDepositDataDomain()
}
