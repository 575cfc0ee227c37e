/*
 * Groups matched calculator models with a result string, both empty by default.
 */
package com.bank.domain.model.deposits

data class CalculatorMatchedModelsDomain(
    val models: List<CalculatorMatchedModelDomain> = emptyList(),
    val result: String = "",
)
