/*
 * Holds one step of the open-credit-card flow and maps it into OpenCreditCardActualStep,
 * converting nested notes and form entries through their own mappers and each auto map into an
 * AutoWorkTypeDomain.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.auth.AutoPairValue
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

data class OpenCreditCardActualStepData(
    val orderId: String? = null,
    val step: String? = null,
    val isBackStep: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val notes: List<NoteData>? = emptyList(),
    val form: List<FormData>? = emptyList(),
    val auto: List<Map<String, AutoPairValue>>? = null
) : DomainMapper<OpenCreditCardActualStep> {
    /**
     * A null step becomes an empty string, while null notes, form or auto lists stay null.
     */
    override fun mapToDomainModel() = OpenCreditCardActualStep(
        orderId = orderId,
        step = step ?: "",
        isBackStep = isBackStep,
        title = title,
        description = description,
        notes = notes?.map { it.mapToDomainModel() },
        form = form?.map { it.mapToDomainModel() },
        auto = auto?.map {
            // each map is expected to hold exactly one entry
            val single = it.toList().single()
            // The map key becomes the first argument; single() throws if a map is empty or holds
            // several entries.
            AutoWorkTypeDomain(
                single.first,
                single.second.kind_activity,
                single.second.position,
                single.second.company_name
            )
        }
    )
}
