/*
 * Carries a server public key's exponent and modulus strings, passing them unchanged, nulls
 * included, into ServerPublicKey.
 */
package com.bank.data.network.model.publickey

import com.bank.data.common.DomainMapper
import com.bank.domain.model.publickey.ServerPublicKey

data class GetPublicKeyData(
    val exponent: String?,
    val modulus: String?
): DomainMapper<ServerPublicKey> {
    override fun mapToDomainModel(): ServerPublicKey = ServerPublicKey(
        this.exponent,
        this.modulus
    )
}
