/*
 * Response for a branch list, carrying an error list beside the data that mapToDomainModel
 * converts entry by entry.
 */
package com.bank.data.network.model.branches

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.branches.Branches

data class GetBranchesResponse(
    override val errors: List<ErrorApi>?,
    val data: List<GetBranchesData>?,
) : BaseResponse(), DomainMapper<List<Branches>> {
    /**
     * The errors are not read here, so null data yields an empty list even when errors are
     * present.
     */
    override fun mapToDomainModel(): List<Branches> {
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
