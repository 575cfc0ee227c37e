package com.bank.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A marketing message with its look on the main screen and its action buttons; lastPageId is the
 * page of the message list it came with, so the list can ask for the next one.
 */
@Parcelize
data class MarketingNotificationDetails(
    val messageId: String = "",
    val priority: Int = 0,
    val tsCreated: Long = 0,
    val imageBig: String = "",
    val imageSmall: String = "",
    val mainScreenBackground: String = "",
    val mainScreenTextColor: String = "",
    val isRead: Int = 0,
    val title: String = "",
    val titleShort: String = "",
    val text: String = "",
    val buttons: List<NotificationActionButton> = listOf(),
    val lastPageId: Int = 0,
    val imageList: String = ""
) : Parcelable
