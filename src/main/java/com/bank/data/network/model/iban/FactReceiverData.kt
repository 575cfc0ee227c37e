/*
 * Maps a fact receiver block, a type plus its field descriptions, into the FactReceiver domain
 * model.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.FactReceiver

data class FactReceiverData(
    val type: String?,

    val data: List<FactReceiverInfoData>?
): DomainMapper<FactReceiver> {

    override fun mapToDomainModel(): FactReceiver {
        // A null type becomes "" and a null field list becomes an empty list.
        return FactReceiver(
            type = type.orEmpty(),
            data = data?.map { it.mapToDomainModel() }.orEmpty()
        )
    }

}
