/*
 * Wraps the marketing-notification calls of NetworkApi: fetching one notification or a paged list,
 * counting unread messages, marking a message read and recording a button click. Every method runs
 * its request inside callApi with the injected CloudErrorMapper and returns a Result. The three
 * read methods convert responses with mapToDomainModel, while the two write methods pass the API
 * call's value straight through as Result<Unit>.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.notification.ClickedButtonBody
import com.bank.data.network.model.notification.MarketingNotificationsListRequestBody
import com.bank.data.network.model.notification.MessageByIdBody
import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.repository.MarketingNotificationRepository

class MarketingNotificationRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : MarketingNotificationRepository {

    override suspend fun getMarketingNotificationDetails(messageId: String): Result<MarketingNotificationDetails> =
        callApi(mapper = mapper) {
            networkApi.getMarketingNotificationDetails(MessageByIdBody(messageId = messageId)).mapToDomainModel()
        }

    override suspend fun getMarketingNotificationsList(
        screenType: String,
        page: Int?,
        filter: Boolean
    ): Result<List<MarketingNotificationDetails>> =
        callApi(mapper = mapper) {
            val request = MarketingNotificationsListRequestBody(
                screenType = screenType,
                page = page,
                filter = filter
            )
            // The page number goes both into the request and into mapToDomainModel, so the mapping
            // step receives the same page, null included, that was requested.
            networkApi.getMarketingNotificationsList(request).mapToDomainModel(page)
        }

    override suspend fun getUnreadMessagesCount(): Result<Int> =
        callApi(mapper = mapper) {
            networkApi.getUnreadNotificationsCount().mapToDomainModel()
        }

    override suspend fun markNotificationAsRead(messageId: String): Result<Unit> =
        callApi(mapper = mapper) {
            // There is no mapping step here; the value of the API call itself becomes the success
            // value of the Result.
            networkApi.markNotificationAsRead(MessageByIdBody(messageId = messageId))
        }

    override suspend fun setClickedButtonInfo(
        messageId: String,
        buttonId: String
    ): Result<Unit> =
        callApi(mapper = mapper) {
            // Both identifiers travel together in one ClickedButtonBody, so the message and the
            // button are sent in a single request.
            networkApi.setClickedButtonInfo(
                ClickedButtonBody(
                    messageId = messageId,
                    buttonId = buttonId
                )
            )
        }

}
