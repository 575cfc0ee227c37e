/*
 * Carries a deposit action check reply, holding API errors and an optional payload that maps to
 * the domain CheckActionInfo.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.CheckActionInfo

data class CheckDepoActionResponse(
    override val errors: List<ErrorApi>?,
    val data: CheckActionInfoData?
) : BaseResponse(), DomainMapper<CheckActionInfo> {
    override fun mapToDomainModel(): CheckActionInfo {
        // No payload gives a default CheckActionInfo instead of null.
        return if (data != null) data.mapToDomainModel() else CheckActionInfo()
    }
}
