/*
 * Reply to a credit-limit increase call, holding an error list and optional step data that maps to
 * the domain model.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.limits.IncreaseCreditLimit

data class IncreaseCreditLimitResponse(
	override val errors: List<ErrorApi>?,

	val data: IncreaseCreditLimitData?
) : BaseResponse(), DomainMapper<IncreaseCreditLimit> {

	/**
	 * When data is absent, this returns an IncreaseCreditLimit with every field null instead of
	 * throwing, so callers must check the fields or the errors.
	 */
	override fun mapToDomainModel(): IncreaseCreditLimit =
		data?.mapToDomainModel() ?: IncreaseCreditLimit(
			step = null,
			isBackStep = null,
			title = null,
			description = null,
			image = null,
			orderId = null,
			form = null
		)
}
