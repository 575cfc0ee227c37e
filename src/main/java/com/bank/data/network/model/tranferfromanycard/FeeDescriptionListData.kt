/*
 * Network fee description, mapped to the domain FeeDescriptionList.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.FeeDescriptionList

data class FeeDescriptionListData(
    val feeTextLocal: String?
) : DomainMapper<FeeDescriptionList> {
    override fun mapToDomainModel(): FeeDescriptionList {
        // A null feeTextLocal becomes an empty string, so the domain text is non-null.
        return FeeDescriptionList(feeTextLocal = feeTextLocal ?: "")
    }
}
