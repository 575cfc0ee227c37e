/*
 * Wraps the public key reply, keeping its errors and an optional payload that maps to
 * ServerPublicKey.
 */
package com.bank.data.network.model.publickey

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.publickey.ServerPublicKey

data class GetPublicKeyResponse(
    override val errors: List<ErrorApi>?,
    val data: GetPublicKeyData?
): BaseResponse(), DomainMapper<ServerPublicKey> {
    /**
     * Without a payload, both key parts come back null rather than the mapping failing.
     */
    override fun mapToDomainModel(): ServerPublicKey = this.data?.mapToDomainModel() ?: ServerPublicKey(null, null)
}
