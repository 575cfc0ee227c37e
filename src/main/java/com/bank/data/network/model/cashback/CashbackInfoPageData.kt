/*
 * Converts one cashback info page entry from the network, where any field may be absent, into its
 * domain model, and maps each nested info row the same way.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.CashbackInfoPage

class CashbackInfoPageData(
    val icon: String?,
    val is_header: Boolean?,
    val isBold: Boolean?,
    val text: String?,
    val order: Int?,
    val info: List<CashBackInfoPageRowData>?
) : DomainMapper<CashbackInfoPage> {
    override fun mapToDomainModel(): CashbackInfoPage {
        // Absent values become an empty string, false, order zero or an empty row list, so the
        // domain model never holds null.
        return CashbackInfoPage(
            icon = icon.orEmpty(),
            is_header = is_header ?: false,
            isBold = isBold ?: false,
            text = text.orEmpty(),
            order = order ?: 0,
            info = info?.map { it.mapToDomainModel() }.orEmpty()
        )
    }
}
