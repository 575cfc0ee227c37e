package com.bank.data.network.model.notification

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.notification.MarketingNotificationDetails

data class MarketingNotificationResponse(override val errors: List<ErrorApi>?,
                                         val data: MarketingNotificationDetailsData?): BaseResponse(), DomainMapper<MarketingNotificationDetails> {

    override fun mapToDomainModel(): MarketingNotificationDetails {
        return data?.mapToDomainModel() ?: MarketingNotificationDetails()
    }
}
