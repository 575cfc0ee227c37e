/*
 * Holds nullable product fields and converts them to a domain Product through DomainMapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.Product

data class AccountProductRoom(
    val id: String?,
    val provider: String?,
    val type: String?,
    val name: String?,
    val status: String?
) : DomainMapper<Product> {
    /**
     * Each null field becomes an empty string, passed positionally in declared order, so
     * reordering either class swaps values silently.
     */
    override fun mapToDomainModel() = Product(
        id ?: "",
        provider ?: "",
        type ?: "",
        name ?: "",
        status ?: ""
    )
}
