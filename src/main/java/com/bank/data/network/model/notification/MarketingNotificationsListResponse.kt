/*
 * Response wrapper holding API error entries and optional list data, converted into domain
 * marketing notification details using a page parameter.
 */
package com.bank.data.network.model.notification

import com.bank.data.common.DomainWithIntParamMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.notification.MarketingNotificationDetails

data class MarketingNotificationsListResponse(
    override val errors: List<ErrorApi>?,
    val data: MarketingNotificationListData?
) : BaseResponse(),
    DomainWithIntParamMapper<List<MarketingNotificationDetails>> {
    /**
     * Passes the page on to the nested data's mapper; a null data field yields an empty list,
     * never null.
     */
    override fun mapToDomainModel(page: Int?) = data?.mapToDomainModel(page) ?: emptyList()
}
