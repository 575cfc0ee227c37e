/*
 * Maps a nullable network info entry to the domain Info, giving order 0, is_header false, and
 * text, icon and url empty strings when missing.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.Info

data class InfoData(
    val order: Int?,
    val text: String?,
    val is_header: Boolean?,
    val icon: String?,
    val url: String?
) : DomainMapper<Info> {
    override fun mapToDomainModel(): Info {
        return Info(
            order = order ?: 0,
            text = text ?: "",
            is_header = is_header ?: false,
            icon = icon ?: "",
            url = url ?: ""
        )
    }
}
