package com.bank.data.network.model.notification

import com.bank.data.common.DomainMapper

data class MarketingNotificationsCountData(val totalUnreadMessage: Int?): DomainMapper<Int> {

    override fun mapToDomainModel(): Int {
        return totalUnreadMessage ?: 0
    }
}
