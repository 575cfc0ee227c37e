package com.bank.data.network.model.notification

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class MarketingNotificationsCountResponse(override val errors: List<ErrorApi>?,
                                               val data: MarketingNotificationsCountData?): BaseResponse(), DomainMapper<Int> {

    override fun mapToDomainModel(): Int {
        return data?.mapToDomainModel() ?: 0
    }
}
