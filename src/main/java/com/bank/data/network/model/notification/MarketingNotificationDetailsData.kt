package com.bank.data.network.model.notification

import com.bank.data.common.DomainWithIntParamMapper
import com.bank.domain.model.notification.MarketingNotificationDetails

data class MarketingNotificationDetailsData(val messageId: String?,
                                            val priority: Int?,
                                            val tsCreated: Long?,
                                            val imageBig: String?,
                                            val imageSmall: String?,
                                            val mainScreenBackground: String?,
                                            val mainScreenTextColor: String?,
                                            val isRead: Int?,
                                            val title: String?,
                                            val titleShort: String?,
                                            val text: String?,
                                            val buttons: List<NotificationActionButtonData>,
                                            val imageList: String?): DomainWithIntParamMapper<MarketingNotificationDetails> {

    override fun mapToDomainModel(
        param: Int?
    ): MarketingNotificationDetails {
        return MarketingNotificationDetails(
            messageId.orEmpty(), priority ?: 0, tsCreated ?: 0, imageBig.orEmpty(), imageSmall.orEmpty(),
            mainScreenBackground?.let { "#$it" }.orEmpty(), mainScreenTextColor?.let { "#$it" }.orEmpty(),
            isRead ?: 0, title.orEmpty(), titleShort.orEmpty(),
            text.orEmpty(), (buttons as List<NotificationActionButtonData>?).orEmpty().map { it.mapToDomainModel() }, param ?: 0, imageList.orEmpty()
        )
    }
}
