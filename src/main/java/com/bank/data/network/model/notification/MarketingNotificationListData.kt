package com.bank.data.network.model.notification

import com.bank.data.common.DomainWithIntParamMapper
import com.bank.domain.model.notification.MarketingNotificationDetails

data class MarketingNotificationListData(val messages: List<MarketingNotificationDetailsData>?): DomainWithIntParamMapper<List<MarketingNotificationDetails>> {

    override fun mapToDomainModel(
        param: Int?
    ): List<MarketingNotificationDetails> {
        return messages?.map {
            it.mapToDomainModel(param)
        }.orEmpty()
    }
}
