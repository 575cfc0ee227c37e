/*
 * Button description received over the network, mapped into the domain action button with every
 * nullable field given a non-null default.
 */
package com.bank.data.network.model.notification

import com.bank.data.common.DomainMapper
import com.bank.domain.model.notification.NotificationActionButton

data class NotificationActionButtonData(
    val order: Int?,
    val buttonId: String?,
    val title: String?,
    val buttonColor: String?,
    val buttonCaptionColor: String?,
    val clickNextType: String?,
    val clickNextUrl: String?
) : DomainMapper<NotificationActionButton> {

    /**
     * Order defaults to 0 and text fields to empty strings. Color values get a leading hash, so
     * "FF0000" becomes "#FF0000", while a null color stays empty without the prefix.
     */
    override fun mapToDomainModel(): NotificationActionButton {
        return NotificationActionButton(
            order = order ?: 0,
            buttonId = buttonId.orEmpty(),
            title = title.orEmpty(),
            buttonColor = buttonColor?.let { "#$it" } ?: "",
            buttonCaptionColor = buttonCaptionColor?.let { "#$it" } ?: "",
            clickNextType = clickNextType.orEmpty(),
            clickNextUrl = clickNextUrl.orEmpty()
        )
    }
}
