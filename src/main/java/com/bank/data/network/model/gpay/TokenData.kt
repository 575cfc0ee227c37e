/*
 * Wraps a card token reference and maps it to the bare string.
 */
package com.bank.data.network.model.gpay

import com.bank.data.common.DomainMapper

data class TokenData(
    val cardTokenRef: String,
) : DomainMapper<String> {
    override fun mapToDomainModel(): String = cardTokenRef
}
