/*
 * Maps a term entry from the network into TermItemDomain, replacing missing strings with an empty
 * string and missing integers with 0.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.TermItemDomain

data class TermItemData(
    val name: String?,
    val nameMonth: String?,
    val nameDay: String?,
    val mode: Int?,
    val term: Int?,
    val min: Int?,
    val max: Int?
) : DomainMapper<TermItemDomain> {
    /**
     * For example, a payload with only term 6 gives empty name, nameMonth and nameDay, term 6, and
     * mode, min and max of 0.
     */
    override fun mapToDomainModel(): TermItemDomain =
        TermItemDomain(
            name = name ?: "",
            nameMonth = nameMonth ?: "",
            nameDay = nameDay ?: "",
            mode = mode ?: 0,
            term = term ?: 0,
            min = min ?: 0,
            max = max ?: 0
        )
}
