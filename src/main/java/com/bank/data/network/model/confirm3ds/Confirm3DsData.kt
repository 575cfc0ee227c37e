/*
 * Holds the message and result of a 3ds confirmation and maps them to the domain model.
 */
package com.bank.data.network.model.confirm3ds

import com.bank.data.common.DomainMapper
import com.bank.domain.model.confirm3ds.Confirm3Ds

data class Confirm3DsData(
    val message: String?,
    val result: String?
): DomainMapper<Confirm3Ds> {
    /**
     * A null message or result becomes an empty string, so the domain values are never null.
     */
    override fun mapToDomainModel(): Confirm3Ds = Confirm3Ds(
        message = this.message ?: "",
        result = this.result ?: ""
    )
}
