/*
 * Turns a nullable network response of matched calculator models into its domain form. Each model
 * is mapped on its own, then stamped with the response-level email.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.CalculatorMatchedModelDomain
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain

data class CalculatorMatchedModelsData(
    val email: String?,
    val models: List<CalculatorMatchedModel>?,
    val result: String?,
    val notDpaTime: Boolean?
): DomainMapper<CalculatorMatchedModelsDomain> {
    override fun mapToDomainModel(): CalculatorMatchedModelsDomain {
        return CalculatorMatchedModelsDomain(
            models = models?.map {
                it.mapToDomainModel().apply {
                    // The email is assigned after each model is mapped, so every domain model
                    // carries the response's email, which may be null. A null models list becomes
                    // an empty list.
                    email = this@CalculatorMatchedModelsData.email
                }
            }.orEmpty(),
            result = result.orEmpty()
        )
    }
}
