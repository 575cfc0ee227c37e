/*
 * Holds nullable image URL, title and text for a warning screen and copies them unchanged into
 * WarningScreenData.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.WarningScreenData

data class WarningScreenDataRoom(
    val imageURL: String?,
    val title: String?,
    val text: String?
) : DomainMapper<WarningScreenData> {
    override fun mapToDomainModel() = WarningScreenData(imageURL = imageURL, title = title, text = text)
}
