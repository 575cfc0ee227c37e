/*
 * Maps a network RSA key, given as exponent and modulus strings, into its domain form.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.RsaKeyValue

data class RsaKeyValueData(
    val exponent: String?,
    val modulus: String?
) : DomainMapper<RsaKeyValue> {
    /**
     * A missing exponent or modulus is replaced with an empty string rather than rejected.
     */
    override fun mapToDomainModel(): RsaKeyValue {
        return RsaKeyValue(
            exponent = exponent ?: "",
            modulus = modulus ?: ""
        )
    }
}
