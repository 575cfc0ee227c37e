/*
 * Nullable term record from the network that converts into a non-null TermItem for the domain
 * layer.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.TermItem

data class TermItemMatchedData(
    val max: Int?,
    val min: Int?,
    val mode: Int?,
    val name: String?,
    val nameDay: String?,
    val nameMonth: String?,
    val periodName: String?,
    val term: Int?
) : DomainMapper<TermItem> {
    /**
     * Missing numbers become 0 and missing strings become empty, so a sparse response still maps;
     * arguments are passed by position in declaration order.
     */
    override fun mapToDomainModel(): TermItem {
        return TermItem(
            max ?: 0,
            min ?: 0,
            mode ?: 0,
            name ?: "",
            nameDay ?: "",
            nameMonth ?: "",
            periodName ?: "",
            term ?: 0
        )
    }
}
