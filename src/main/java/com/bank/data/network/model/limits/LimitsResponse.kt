/*
 * Response holding a list of exchange limits alongside errors; mapping converts each item to its
 * domain form.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.limits.GovExchangeLimit

data class LimitsResponse(
	override val errors: List<ErrorApi>?,

	val data: List<GovExchangeLimitData>?
) : BaseResponse(), DomainMapper<List<GovExchangeLimit>> {

	override fun mapToDomainModel(): List<GovExchangeLimit> =
		data?.map { it.mapToDomainModel() }.orEmpty()
}
