/*
 * Converts one row of a cashback info page from its nullable network form into a
 * CashBackInfoPageRow, turning each hyperlink into its domain form as well.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.cashcredit.HyperLinkData
import com.bank.domain.model.cashback.CashBackInfoPageRow

class CashBackInfoPageRowData(
    val order: Int?,
    val text: String?,
    val is_header: Boolean?,
    val icon: String?,
    val hyperlinks: List<HyperLinkData>?
) : DomainMapper<CashBackInfoPageRow> {
    override fun mapToDomainModel(): CashBackInfoPageRow {
        // Order, text, is_header and icon get defaults of 0, "" and false. Hyperlinks, however,
        // stay null when absent rather than becoming an empty list.
        return CashBackInfoPageRow(
            order = order ?: 0,
            text = text ?: "",
            is_header = is_header ?: false,
            icon = icon ?: "",
            hyperlinks = hyperlinks?.map { it.mapToDomainModel() }
        )
    }
}
