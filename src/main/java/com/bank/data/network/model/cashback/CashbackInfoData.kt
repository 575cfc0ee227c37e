/*
 * Maps a cashback info screen response into a CashbackInfoScreen. Its text fields get "" defaults,
 * and its pages and buttons are converted element by element through their own mappers.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.notification.NotificationActionButtonData
import com.bank.domain.model.cashback.CashbackInfoScreen

class CashbackInfoData(
    val id: String?,
    val icon: String?,
    val title: String?,
    val screenTitle: String?,
    val subtitle: String?,
    val pages: List<CashbackInfoPageData>?,
    val buttons: List<NotificationActionButtonData>?
) : DomainMapper<CashbackInfoScreen> {
    override fun mapToDomainModel(): CashbackInfoScreen {
        // The two lists are handled differently. A null pages list becomes an empty list, while a
        // null buttons list stays null. Callers of the domain model must therefore null-check
        // buttons but not pages.
        return CashbackInfoScreen(
            id = id ?: "",
            icon = icon ?: "",
            title = title ?: "",
            screenTitle = screenTitle ?: "",
            subtitle = subtitle ?: "",
            pages = pages?.map { it.mapToDomainModel() } ?: emptyList(),
            buttons = buttons?.map { it.mapToDomainModel() },
        )
    }
}
