/*
 * Wallet payload with an opc string and a nested address; mapping keeps opc unchanged and converts
 * the address through its own mapper.
 */
package com.bank.data.network.model.gpay

import com.bank.data.common.DomainMapper
import com.bank.domain.model.gpay.WalletDataDomain

data class WalletData(
    val opc: String,
    val userAddress: UserAddressData,
) : DomainMapper<WalletDataDomain> {
    override fun mapToDomainModel(): WalletDataDomain = WalletDataDomain(
        opc = opc,
        userAddress = userAddress.mapToDomainModel()
    )
}
