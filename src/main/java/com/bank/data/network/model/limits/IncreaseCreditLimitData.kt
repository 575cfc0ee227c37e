/*
 * Network model for one step of the credit-limit increase flow; it is copied field by field into
 * the domain IncreaseCreditLimit.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.domain.model.limits.IncreaseCreditLimit

data class IncreaseCreditLimitData(
	val step: String?,
	val isBackStep: Boolean?,
	val title: String?,
	val description: String?,
	val image: String?,
	val orderId: String?,
	val form: List<FormData>?
) : DomainMapper<IncreaseCreditLimit> {

	override fun mapToDomainModel(): IncreaseCreditLimit =
		IncreaseCreditLimit(
			step = step,
			isBackStep = isBackStep,
			title = title,
			description = description,
			image = image,
			orderId = orderId,
			form = form?.map { it.mapToDomainModel() }
		)
}
