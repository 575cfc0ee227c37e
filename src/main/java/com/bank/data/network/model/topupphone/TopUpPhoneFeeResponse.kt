/*
 * Maps a fee response to its local fee text, or empty when absent.
 */
package com.bank.data.network.model.topupphone

import com.bank.data.common.DomainMapper

data class TopUpPhoneFeeResponse(
    val data: DataFee?
) : DomainMapper<String> {
    override fun mapToDomainModel(): String = this.data?.feeTextLocal ?: ""
}
